package crash;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Declaration for the merged library pieces (GUIDE case D): Crashlytics' native component loader under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class NativeComponentLoader {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
