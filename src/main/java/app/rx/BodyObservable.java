package app.rx;

import app.rx.core.d_2;
import app.rx.core.h_2;

import te.z_2;

/**
 * Unwraps each z_2 into its body. A response whose a() is false becomes a te.h_2 error carrying
 * that response.
 */
public final class BodyObservable<T> extends d_2<T> {
    public final d_2<z_2<T>> upstream;

    public BodyObservable(d_2<z_2<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void e(h_2<? super T> observer) {
        upstream.d(new BodyObserver<T>(observer));
    }

    public static class BodyObserver<R> implements h_2<z_2<R>> {
        public final h_2<? super R> downstream;
        public boolean terminated;

        public BodyObserver(h_2<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void d(qc.b_2 disposable) {
            downstream.d(disposable);
        }

        @Override
        public void g(z_2<R> response) {
            if (response.a()) {
                downstream.g(response.b);
            } else {
                // Set before forwarding the error, so the upstream completion or error that
                // follows is not passed on as a second terminal event.
                terminated = true;
                Throwable t = new te.h_2(response);
                // If the downstream error handler itself throws, both throwables are combined and
                // reported through cd.a_2.a instead of propagating upstream.
                try {
                    downstream.f(t);
                } catch (Throwable inner) {
                    e0.b_2.e(inner);
                    cd.a_2.a(new rc.a_2(t, inner));
                }
            }
        }

        /**
         * Completion is dropped when g already sent an error.
         */
        @Override
        public void a() {
            if (!terminated) {
                downstream.a();
            }
        }

        @Override
        public void f(Throwable throwable) {
            if (!terminated) {
                downstream.f(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable broken = new AssertionError(
                        "This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                cd.a_2.a(broken);
            }
        }
    }
}
