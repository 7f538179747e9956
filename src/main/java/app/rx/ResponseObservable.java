package app.rx;

import app.rx.core.d_2;
import app.rx.core.h_2;

import te.z_2;

/**
 * Runs the call synchronously on the subscribing thread and emits the whole response as one item.
 */
public final class ResponseObservable<T> extends d_2<z_2<T>> {
    public final te.b_2<T> call;

    public ResponseObservable(te.b_2<T> call) {
        this.call = call;
    }

    @Override
    public void e(h_2<? super z_2<T>> observer) {
        // Each subscription works on the call returned by q_4(), never on the stored field.
        te.b_2<T> call = this.call.q_4();
        // The observer gets the disposable before e() runs, so it can cancel through c().
        CallDisposable disposable = new CallDisposable(call);
        observer.d(disposable);

        // Disposed even before we got scheduled.
        if (disposable.disposed) {
            return;
        }

        boolean terminated = false;
        try {
            z_2<T> response = call.e();

            // Disposed while we were running e().
            if (disposable.disposed) {
                return;
            }

            observer.g(response);

            // Disposed while we were running onNext.
            if (disposable.disposed) {
                return;
            }

            // Set before a(), so an exception thrown from a() goes to cd.a_2.a instead of becoming
            // a second terminal f.
            terminated = true;
            observer.a();
        } catch (Throwable t) {
            e0.b_2.e(t);
            if (terminated) {
                cd.a_2.a(t);
            } else if (!disposable.disposed) {
                try {
                    observer.f(t);
                } catch (Throwable inner) {
                    e0.b_2.e(inner);
                    cd.a_2.a(new rc.a_2(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements qc.b_2 {
        public final te.b_2<?> call;
        /**
         * Volatile so a c() from another thread is seen by the checks in e().
         */
        public volatile boolean disposed;

        public CallDisposable(te.b_2<?> call) {
            this.call = call;
        }

        @Override
        public void c() {
            disposed = true;
            call.cancel();
        }
    }
}
