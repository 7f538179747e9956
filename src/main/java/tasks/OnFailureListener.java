/*
 * Callback that receives an Exception through onFailure.
 */
package tasks;

public interface OnFailureListener {
	public void onFailure(Exception e);
}
