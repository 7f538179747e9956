/*
 * Supplies a shared ConfigListener whose onEvent discards the flag, context and configuration.
 */
package app.ads;

import android.content.Context;

/**
 * Listener that ignores every event.
 */
public final class NoOpAdListener implements ConfigListener {

    @Override
    public final void onEvent(boolean success, final Context context, final AdConfiguration config) {
    }

    public static final ConfigListener NO_OP_LISTENER = new NoOpAdListener();

}
