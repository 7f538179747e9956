package app.rx;

import app.rx.core.d_2;
import app.rx.core.h_2;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs the call synchronously on the subscribing thread and emits the whole response as one item.
 */
public final class ResponseObservable<T> extends d_2<Response<T>> {
    public final Call<T> call;

    public ResponseObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    public void e(h_2<? super Response<T>> observer) {
        // Each subscription works on the call returned by clone(), never on the stored field.
        Call<T> call = this.call.clone();
        // The observer gets the disposable before e() runs, so it can cancel through c().
        CallDisposable disposable = new CallDisposable(call);
        observer.d(disposable);

        // Disposed even before we got scheduled.
        if (disposable.disposed) {
            return;
        }

        boolean terminated = false;
        try {
            Response<T> response = call.execute();

            // Disposed while we were running execute().
            if (disposable.disposed) {
                return;
            }

            observer.g(response);

            // Disposed while we were running onNext.
            if (disposable.disposed) {
                return;
            }

            // Set before a(), so an exception thrown from a() goes to RxJavaPlugins.onError
            // instead of becoming a second terminal f.
            terminated = true;
            observer.a();
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.disposed) {
                try {
                    observer.f(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements qc.b_2 {
        public final Call<?> call;
        /**
         * Volatile so a c() from another thread is seen by the checks in e().
         */
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void c() {
            disposed = true;
            call.cancel();
        }
    }
}
