/*
 * Provider whose get() returns the same constant string on every call. InstanceHolder exposes one
 * shared instance, created when the holder class is first used.
 */
package app.storage.events;

import javax.inject.Provider;

public final class PackageNameProvider implements Provider {

    public static final class InstanceHolder {
        public static final PackageNameProvider INSTANCE = new PackageNameProvider();
    }

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }
}
