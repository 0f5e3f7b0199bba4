// Stand-in for Unity Ads' load listener.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);

    default void onUnityAdsAdLoaded(String placementId) {
    }
}
