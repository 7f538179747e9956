/*
 * Binder contract (it extends IInterface, so implementations also expose asBinder) for a remote ad
 * service. Seven load methods share their first four parameters in the same order: a type string,
 * an ad unit id, a request config and a wrapped context. They differ in the listener type and in
 * trailing extras. Every load method also takes an AdRequestListener. Alongside them sit a setup
 * call, two boolean queries on a wrapped context, a tag setter and three getters.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface AdRemoteService extends IInterface {
    /**
     * Takes only the wrapped context and answers with a boolean; isShowing has the same shape.
     */
    boolean isAdReady(IObjectWrapper appContext);

    void loadBannerAd(
            String adType,
            String adUnitId,
            AdRequestConfig adConfig,
            IObjectWrapper appContext,
            AdLoadCallback adListener,
            AdRequestListener adRequestListener);

    /**
     * Shares FullScreenAdCallback with loadRewardedAd, which adds an AdOptions argument at the
     * end.
     */
    void loadInterstitialAd(
            String adType,
            String adUnitId,
            AdRequestConfig adConfig,
            IObjectWrapper appContext,
            FullScreenAdCallback interstitialListener,
            AdRequestListener callback);

    /**
     * Same parameter shape as loadAppOpenAd, both ending in a NativeAdListener, an
     * AdRequestListener and an AdRequestParcel.
     */
    void loadNativeAd(
            String adType,
            String adUnitId,
            AdRequestConfig adConfig,
            IObjectWrapper appContext,
            NativeAdListener nativeAdListener,
            AdRequestListener adRequestListener,
            AdRequestParcel universalAdRequestParcel);

    /**
     * Unlike the load methods it takes no ad unit id or type; it receives a target package name,
     * two Bundles, a request parcel and a measurement bridge.
     */
    void initializeAd(
            IObjectWrapper appContext,
            String destinationPackageName,
            Bundle manifestBundle,
            Bundle adBundle,
            AdRequestParcel universalAdRequestParcel,
            MeasurementBridge appMeasurementBridge);

    void loadRewardedAd(
            String adType,
            String adUnitId,
            AdRequestConfig adConfig,
            IObjectWrapper appContext,
            FullScreenAdCallback rewardedAdListener,
            AdRequestListener adRequestListener,
            AdOptions options);

    boolean isShowing(IObjectWrapper appContext);

    void loadAppOpenAd(
            String adType,
            String adUnitId,
            AdRequestConfig adConfig,
            IObjectWrapper appContext,
            NativeAdListener appOpenAdListener,
            AdRequestListener adRequestListener,
            AdRequestParcel universalAdRequestParcel);

    /**
     * Same shape as loadAdWithListener and loadBannerAd except for the listener type.
     */
    void loadAdWithCallback(
            String adType,
            String adUnitId,
            AdRequestConfig adConfig,
            IObjectWrapper appContext,
            AdShowCallback adShowListener,
            AdRequestListener callback);

    void loadAdWithListener(
            String adType,
            String adUnitId,
            AdRequestConfig adConfig,
            IObjectWrapper appContext,
            AdLoadCallback loadAdListener,
            AdRequestListener callback);

    void setTag(String adUnitId);

    /**
     * Both this getter and getVideoController return AdapterDetails.
     */
    AdapterDetails getMediationAdapter();

    AdapterDetails getVideoController();

    AdSettings getAdSettings();

}
