// Stand-in for Unity Ads: its error kinds and the helpers that report a failure to a listener.
package com.unity3d.ads;

public final class UnityAds {

    public enum UnityAdsShowError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INTERNAL_ERROR }

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public static void a(IUnityAdsShowListener listener, String placementId, Throwable t) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, t.getMessage());
    }

    public static void c(IUnityAdsLoadListener listener, String placementId, Throwable t) {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, t.getMessage());
    }
}
