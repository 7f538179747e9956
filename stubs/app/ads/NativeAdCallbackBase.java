package app.ads;

import dynamic.IObjectWrapper;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's native ad callback base under an invented name. Only the members they use;
 * not rebuilt here.
 */
public abstract class NativeAdCallbackBase {
    public abstract void onStringEvent(String event);

    public abstract void onAdEvent(AdEvent event);

    public abstract void onViewReady(IObjectWrapper view);

    public abstract void onMediaContent(MediaContent mediaContent);
}
