/*
 * Callback that receives the Task itself, from which the receiver can read the result or the
 * exception.
 */
package tasks;

public interface OnCompleteListener<ResultT> {
  void onComplete(Task task);
}
