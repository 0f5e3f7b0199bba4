// OMID measurer of an adaptive-rendering ad: its log tag, ad session, tracked view and that view's
// listener, and the delay before its follow-up after destroy.
package io.bidmachine.ads.networks.adaptiverendering.measurer;

import com.iab.omid.library.appodeal.adsession.AdSession;

public class OmidMeasurer {

    public final String logTag;
    private final long destroyDelay;
    public AdSession adSession;
    public Object trackedView;
    public Object trackedViewListener;

    public OmidMeasurer(String logTag, long destroyDelay) {
        this.logTag = logTag;
        this.destroyDelay = destroyDelay;
    }

    public long getDestroyDelay() {
        return destroyDelay;
    }
}
