// Show listener of an InternalGAM object; a holds the ad's callback holder, whose callback is told
// of the show.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdProcessCallback;

public class c_2 implements d {

    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }

    @Override
    public void onShown() {
        ((AdProcessCallback) ((io.bidmachine.iab.mraid.m_2) a).a).processShown();
    }
}
