/*
 * Unchecked wrapper that Task.getResult throws around a stored task exception.
 */
package tasks;

public class RuntimeExecutionException extends TaskRuntimeException {
	public RuntimeExecutionException(Throwable cause) {
		super(cause);
	}
}
