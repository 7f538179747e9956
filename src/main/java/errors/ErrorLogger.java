package errors;

import io.reactivex.rxjava3.functions.Consumer;

/** Error end of a download started from a viewer's list (ActionClickListener): prints the failure. */
public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
