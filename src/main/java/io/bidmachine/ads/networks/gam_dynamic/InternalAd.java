// A GAM-dynamic InternalAd: h its state, d loads it and reports to the callback; a its log source,
// d its waterfall ad unit, g extras sent with it; e takes its price estimate, h its paid revenue.
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.LogSource;

import java.util.concurrent.ConcurrentHashMap;

public abstract class InternalAd {

    public InternalAdState h;
    public LogSource a;
    public Waterfall.Configuration.AdUnit d;
    public final ConcurrentHashMap<String, String> g = new ConcurrentHashMap<>();
    public PriceEstimate estimate;
    public Revenue revenue;

    public abstract void d(Context context, InternalAdLoadListener callback);

    public void e(PriceEstimate estimate) {
        this.estimate = estimate;
    }

    public void h(Revenue revenue) {
        this.revenue = revenue;
    }
}
