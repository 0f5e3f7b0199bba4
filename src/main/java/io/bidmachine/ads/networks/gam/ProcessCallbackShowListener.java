// Show listener of an InternalGAM object; callbackHolder holds the ad's callback, which is told of
// the show.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdProcessCallback;

public class ProcessCallbackShowListener implements InternalGamShowListener {

    public final Object callbackHolder;

    public ProcessCallbackShowListener(Object callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onShown() {
        ((AdProcessCallback) ((io.bidmachine.iab.mraid.ValueHolder) callbackHolder).value).processShown();
    }
}
