package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in declaration for a merged library piece: the name that app.dispatch.TaskAdapter gives
 * Play-services' OnCompleteListener. A finished task reaches onComplete(TaskResult).
 */
@SuppressWarnings("rawtypes")
public interface CompletionListener extends OnCompleteListener {
    void onComplete(TaskResult task);

    @Override
    default void onComplete(Task task) {
        onComplete(new TaskResult() {
            @Override
            public boolean isSuccessful() {
                return task.isSuccessful();
            }

            @Override
            public Object getResult() {
                return task.getResult();
            }

            @Override
            public Exception getException() {
                return task.getException();
            }
        });
    }
}
