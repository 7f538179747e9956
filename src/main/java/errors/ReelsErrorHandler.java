package errors;

import io.reactivex.rxjava3.functions.Consumer;

/** Error end of the request for one account's stories: prints the failure. */
public final class ReelsErrorHandler implements Consumer<Throwable> {
    public static final ReelsErrorHandler INSTANCE = new ReelsErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
