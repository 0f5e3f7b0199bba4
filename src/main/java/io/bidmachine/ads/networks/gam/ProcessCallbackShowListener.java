// Show listener of an InternalGAM object; a holds the ad's callback holder, whose callback is told
// of the show.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdProcessCallback;

public class ProcessCallbackShowListener implements InternalGamShowListener {

    public final Object a;

    public ProcessCallbackShowListener(Object a) {
        this.a = a;
    }

    @Override
    public void onShown() {
        ((AdProcessCallback) ((io.bidmachine.iab.mraid.ValueHolder) a).a).processShown();
    }
}
