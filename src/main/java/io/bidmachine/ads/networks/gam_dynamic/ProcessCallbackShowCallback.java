// Show callback of a GAM-dynamic InternalAd; callbackHolder holds the ad's callback, which is told of
// the show.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdProcessCallback;

public class ProcessCallbackShowCallback implements InternalAdShowCallback {

    public final Object callbackHolder;

    public ProcessCallbackShowCallback(Object callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onShown() {
        ((AdProcessCallback) ((io.bidmachine.iab.mraid.ValueHolder) callbackHolder).value).processShown();
    }
}
