/*
 * Callback interface that ListenerDispatcher implements; onComplete receives the Task.
 */
package tasks;

public interface TaskListener<ResultT> {
	void onComplete(Task task);
}
