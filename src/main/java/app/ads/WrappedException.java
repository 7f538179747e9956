/*
 * PlaybackException subclass passing its cause and renderer index unchanged to the superclass.
 */
package app.ads;

public final class WrappedException extends PlaybackException {

    public WrappedException(Throwable scopeCause, int rendererIndex) {
        super(scopeCause, rendererIndex);
    }

}
