// A GAM-dynamic InternalAd: h its state, d loads it and reports to the callback; a its log source,
// d its waterfall ad unit, g extras sent with it; e takes its price estimate, h its paid revenue.
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.j_2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class p_2 {

    public o_2 h;
    public j_2 a;
    public Waterfall.Configuration.AdUnit d;
    public final ConcurrentHashMap<String, String> g = new ConcurrentHashMap<>();
    public q_2 estimate;
    public Revenue revenue;

    public abstract void d(Context context, d0_2 callback);

    public void e(q_2 estimate) {
        this.estimate = estimate;
    }

    public void h(Revenue revenue) {
        this.revenue = revenue;
    }
}
