/*
 * Adapts a source of Retrofit Response objects into a source of their bodies. Subscribing wraps
 * the downstream observer in BodyObserver and subscribes that wrapper to the upstream. After an
 * error status has been turned into a terminal signal, terminated stops a later a() or f() from
 * the upstream from reaching the downstream a second time.
 */
package app.rx;

import app.rx.core.d_2;
import app.rx.core.h_2;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Unwraps each Response into its body. An unsuccessful response becomes an HttpException carrying
 * that response.
 */
public final class BodyObservable<T> extends d_2<T> {
    public final d_2<Response<T>> upstream;

    public BodyObservable(d_2<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void e(h_2<? super T> observer) {
        upstream.d(new BodyObserver<T>(observer));
    }

    public static class BodyObserver<R> implements h_2<Response<R>> {
        public final h_2<? super R> downstream;
        /**
         * Set only in g when a non-success response has already been sent downstream as an error.
         */
        public boolean terminated;

        public BodyObserver(h_2<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void d(qc.b_2 disposable) {
            // Passes the upstream's disposable straight through, so disposing downstream cancels
            // the upstream work.
            downstream.d(disposable);
        }

        @Override
        public void g(Response<R> response) {
            if (response.isSuccessful()) {
                // For a successful response, body() may be null, for example with an empty 204
                // reply. It is passed on unchanged.
                downstream.g(response.body());
            } else {
                terminated = true;
                Throwable t = new HttpException(response);
                // If the downstream error handler itself throws, both throwables are combined and
                // reported through RxJavaPlugins.onError instead of propagating upstream.
                try {
                    downstream.f(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public void a() {
            // Skipped after an HTTP error, because the downstream has already had its terminal f.
            if (!terminated) {
                downstream.a();
            }
        }

        @Override
        public void f(Throwable throwable) {
            // A normal upstream error is forwarded. After terminated is set, a second error is
            // reported globally with the original attached as its cause.
            if (!terminated) {
                downstream.f(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable broken = new AssertionError(
                        "This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.onError(broken);
            }
        }
    }
}
