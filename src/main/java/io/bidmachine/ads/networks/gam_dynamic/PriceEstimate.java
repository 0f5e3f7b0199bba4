// Price estimate of a loaded GAM-dynamic ad: a the value read from the ad, b its response info.
package io.bidmachine.ads.networks.gam_dynamic;

public final class PriceEstimate {

    public final String a;
    public final String b;

    public PriceEstimate(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
