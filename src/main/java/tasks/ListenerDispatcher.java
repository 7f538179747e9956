/*
 * Adapts a success or failure listener to TaskListener. When a task completes, it checks the
 * outcome, and if the outcome matches the listener's kind it posts a runnable to the given
 * executor. Kind 2 dispatches only on success and kind 1 only on failure. The lock guards the null
 * check on the listener.
 */
package tasks;

import d9.l_2;

import app.ads.q8_2;

import java.util.concurrent.Executor;

public final class ListenerDispatcher<ResultT> implements TaskListener<ResultT> {
	public final int kind;
	public final Object lock = new Object();
	public final Executor executor;
	public final Object listener;

	public ListenerDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
		this.kind = 2;
		this.executor = executor;
		this.listener = onSuccessListener;
	}

	public ListenerDispatcher(Executor executor, OnFailureListener onFailureListener) {
		this.kind = 1;
		this.executor = executor;
		this.listener = onFailureListener;
	}

	@Override
	public final void onComplete(Task task) {
		switch (kind) {
			case 0:
				// The listener is checked under the lock but handed to the executor after leaving
				// it, so the executor never runs while the lock is held.
				synchronized (lock) {
					if (((OnCompleteListener) listener) == null) {
						return;
					}
				}
				executor.execute(new q8_2(this, task));
				return;
			case 1:
				// isSuccessful is also false for a task that has not completed, so this branch
				// dispatches in that case too.
				if (!task.isSuccessful()) {
					synchronized (lock) {
						if (((OnFailureListener) listener) == null) {
							return;
						}
					}
					executor.execute(new p6.c_2(this, task));
				}
				return;
			default:
				if (task.isSuccessful()) {
					synchronized (lock) {
						if (((OnSuccessListener) listener) == null) {
							return;
						}
					}
					executor.execute(new l_2(this, task));
				}
				return;
		}
	}
}
