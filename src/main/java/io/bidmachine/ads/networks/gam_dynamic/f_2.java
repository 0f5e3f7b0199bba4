// Show callback of a GAM-dynamic InternalAd; a holds the ad's callback holder, whose callback is
// told of the show.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdProcessCallback;

public class f_2 implements i_2 {

    public final Object a;

    public f_2(Object a) {
        this.a = a;
    }

    @Override
    public void onShown() {
        ((AdProcessCallback) ((io.bidmachine.iab.mraid.m_2) a).a).processShown();
    }
}
