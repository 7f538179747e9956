/*
 * Adapts native ad callbacks onto an AdapterHolder. Text and event callbacks pass straight to the
 * holder's callback. A view or media content callback first stores the value in the shared
 * NativeAdState and only then signals notifyReady, so a ready handler can read the new value from
 * the state.
 */
package app.ads;

import android.view.View;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

/**
 * Stores native ad results in the state and forwards callbacks to the holder's callback.
 */
public final class NativeAdCallbacks extends NativeAdCallbackBase {
    /**
     * Written by onViewReady and onMediaContent; the two callbacks set different fields and each
     * triggers notifyReady.
     */
    public final NativeAdState state;
    public final AdapterHolder<AdRemoteService, AdapterCallback> holder;

    /**
     * A raw AdapterHolder is accepted and assigned to the typed field without a check.
     */
    public NativeAdCallbacks(NativeAdState state, AdapterHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onStringEvent(String event) {
        AdapterHolder<AdRemoteService, AdapterCallback> holder = this.holder;
        // Text events are forwarded with a fixed code of 0.
        holder.callback.notifyMessage(0, event);
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        AdapterHolder<AdRemoteService, AdapterCallback> holder = this.holder;
        holder.callback.notifyEvent(event);
    }

    @Override
    public final void onViewReady(IObjectWrapper view) {
        // The wrapped object must be a View, or the cast throws ClassCastException before the
        // state is changed.
        this.state.view = (View) ObjectWrapper.unwrap(view);
        this.holder.callback.notifyReady();
    }

    @Override
    public final void onMediaContent(MediaContent mediaContent) {
        this.state.mediaContent = mediaContent;
        this.holder.callback.notifyReady();
    }
}
