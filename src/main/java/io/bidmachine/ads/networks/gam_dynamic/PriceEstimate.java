// Price estimate of a loaded GAM-dynamic ad: the value read from the ad, and its response info.
package io.bidmachine.ads.networks.gam_dynamic;

public final class PriceEstimate {

    public final String value;
    public final String responseInfo;

    public PriceEstimate(String value, String responseInfo) {
        this.value = value;
        this.responseInfo = responseInfo;
    }
}
