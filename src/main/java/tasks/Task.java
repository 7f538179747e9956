/*
 * Holds a one-shot result. A task completes once, with either a result or an exception. Each
 * completion, and each notifyIfComplete call on a completed task, hands the task to listeners.b.
 * State is read and written under the lock, but listeners.b is called after the lock is released.
 */
package tasks;

import y7.q_2;

public final class Task<ResultT> {
	public ResultT result;
	public Exception exception;
	public boolean complete;
	public final Object lock = new Object();
	public final q_2 listeners = new q_2<>(1);

	/**
	 * Throws IllegalStateException before completion, and wraps a stored exception in
	 * RuntimeExecutionException. A completed task whose result is null returns null.
	 */
	public final ResultT getResult() {
		synchronized(lock) {
			if (complete) {
				if (exception != null) {
					throw new RuntimeExecutionException(exception);
				} else {
					return this.result;
				}
			} else {
				throw new IllegalStateException("Task is not yet complete");
			}
		}
	}

	public final boolean isSuccessful() {
		synchronized(lock) {
			return complete && exception == null;
		}
	}

	public final void setResult(ResultT result) {
		synchronized(lock) {
			// Calling setResult or setException a second time throws, so a completion can never be
			// overwritten.
			if (complete) {
				throw new IllegalStateException("Task is already complete");
			} else {
				complete = true;
				this.result = result;
			}
		}
		listeners.b(this);
	}

	public final void setException(Exception exception) {
		synchronized(lock) {
			if (complete) {
				throw new IllegalStateException("Task is already complete");
			} else {
				complete = true;
				this.exception = exception;
			}
		}
		listeners.b(this);
	}

	/**
	 * Calls listeners.b again without changing any state; it returns without doing anything while
	 * the task is incomplete.
	 */
	public final void notifyIfComplete() {
		synchronized(lock) {
			if (!complete) {
				return;
			}
		}
		listeners.b(this);
	}
}
