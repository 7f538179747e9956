/*
 * Holds a class-level logger; the constructor reads the context's package name into a local
 * variable only.
 */
package app.splitinstall;

import android.content.Context;

import logging.Logger;

public final class SplitInstallInfoProvider {

    public SplitInstallInfoProvider(final Context context) {
        final String packageName = context.getPackageName();
    }

    private static final Logger LOG = new Logger("SplitInstallInfoProvider");
}
