// Price estimate of a loaded GAM-dynamic ad: a the value read from the ad, b its response info.
package io.bidmachine.ads.networks.gam_dynamic;

public final class q_2 {

    public final String a;
    public final String b;

    public q_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
