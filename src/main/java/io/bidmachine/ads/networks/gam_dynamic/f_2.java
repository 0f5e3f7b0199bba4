// Show callback of a GAM-dynamic InternalAd; a holds the ad's callback holder.
package io.bidmachine.ads.networks.gam_dynamic;

public class f_2 implements i_2 {

    public final Object a;

    public f_2(Object a) {
        this.a = a;
    }
}
