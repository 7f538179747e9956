package tasks;

/**
 * Stand-in declaration for a merged library piece: the name that app.dispatch.TaskAdapter gives a
 * finished Play-services task (com.google.android.gms.tasks.Task), with the members it reads.
 */
public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
