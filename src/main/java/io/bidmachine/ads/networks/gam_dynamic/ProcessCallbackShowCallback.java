// Show callback of a GAM-dynamic InternalAd; a holds the ad's callback holder, whose callback is
// told of the show.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdProcessCallback;

public class ProcessCallbackShowCallback implements InternalAdShowCallback {

    public final Object a;

    public ProcessCallbackShowCallback(Object a) {
        this.a = a;
    }

    @Override
    public void onShown() {
        ((AdProcessCallback) ((io.bidmachine.iab.mraid.ValueHolder) a).a).processShown();
    }
}
