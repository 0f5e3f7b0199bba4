// OMID measurer of an adaptive-rendering ad: a its log tag, e its ad session, f and g the tracked
// view and its listener; d is the delay before its follow-up after destroy.
package io.bidmachine.ads.networks.adaptiverendering.measurer;

import com.iab.omid.library.appodeal.adsession.AdSession;

public class OmidMeasurer {

    public final String a;
    private final long b;
    public AdSession e;
    public Object f;
    public Object g;

    public OmidMeasurer(String tag, long destroyDelay) {
        this.a = tag;
        this.b = destroyDelay;
    }

    public long d() {
        return b;
    }
}
