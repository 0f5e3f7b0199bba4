// Ad formats a placement can be requested in, each belonging to one ad type.
package io.bidmachine;

public enum AdFormat {
    InterstitialVideo(AdsType.Interstitial),
    RewardedVideo(AdsType.Rewarded);

    private final AdsType adsType;

    AdFormat(AdsType adsType) {
        this.adsType = adsType;
    }

    public AdsType getAdsType() {
        return adsType;
    }
}
