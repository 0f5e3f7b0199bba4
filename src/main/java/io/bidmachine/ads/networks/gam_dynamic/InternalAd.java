// A GAM-dynamic InternalAd: its state, log source, waterfall ad unit and the extras sent with it;
// load loads it and reports to the callback; setEstimate takes its price estimate, setRevenue its
// paid revenue.
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.LogSource;

import java.util.concurrent.ConcurrentHashMap;

public abstract class InternalAd {

    public InternalAdState state;
    public LogSource logSource;
    public Waterfall.Configuration.AdUnit adUnit;
    public final ConcurrentHashMap<String, String> extras = new ConcurrentHashMap<>();
    public PriceEstimate estimate;
    public Revenue revenue;

    public abstract void load(Context context, InternalAdLoadListener callback);

    public void setEstimate(PriceEstimate estimate) {
        this.estimate = estimate;
    }

    public void setRevenue(Revenue revenue) {
        this.revenue = revenue;
    }
}
