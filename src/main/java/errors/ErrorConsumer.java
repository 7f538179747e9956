package errors;

import io.reactivex.rxjava3.functions.Consumer;

/** The error handler of VideoActivity's menu download: prints the failure. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
