// One GAM-dynamic waterfall pass over a format's ad units: a its log source, b_3 its context, c and
// i the network's and request's parameters the factory e gets, f the cache of loaded ads, j the
// waterfall id, k the ad units still queued, m how many cached ads are wanted. a records an ad
// unit's outcome, c caches a loaded ad (best price first) and moves on to the next queued unit, d
// finishes the pass, e tracks an event.
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import com.mbridge.msdk.config.component.style.a_2;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.LogSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class WaterfallPass {

    public final LogSource a;
    public final Context b_3;
    public final Object c;
    public final AdsFormat d;
    public final InternalAdFactory e;
    public final InternalAdCache f;
    public final Object i;
    public final String j;
    public final Queue<Waterfall.Configuration.AdUnit> k = new ConcurrentLinkedQueue<>();
    public final int m;
    public final Waterfall.Result.Builder result = Waterfall.Result.newBuilder();
    public final List<TrackEventType> events = new CopyOnWriteArrayList<>();
    public volatile boolean finished;

    public WaterfallPass(LogSource a, Context b, Object c, AdsFormat d, InternalAdFactory e, InternalAdCache f, Object i, String j, int m) {
        this.a = a;
        this.b_3 = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
        this.j = j;
        this.m = m;
    }

    public synchronized void a(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, InternalAd ad, io.bidmachine.utils.SdkError error) {
        Waterfall.Result.AdUnit.Builder outcome = result.addAdUnitsBuilder().setAdUnitId(adUnit.getAdUnitId()).setStatus(status);
        if (error != null) {
            outcome.setError(error.a);
        }
    }

    public void c(InternalAd ad) {
        if (ad != null) {
            synchronized (f) {
                List<InternalAd> ads = f.ads.computeIfAbsent(d, format -> new ArrayList<>());
                int at = 0;
                while (at < ads.size() && ads.get(at).d.getPrice() >= ad.d.getPrice()) {
                    at++;
                }
                ads.add(at, ad);
            }
        }
        Waterfall.Configuration.AdUnit next = k.poll();
        if (next == null) {
            d();
        } else {
            new a_2(19, this, next).run();
        }
    }

    public void d() {
        finished = true;
    }

    public void e(TrackEventType type, Waterfall.Configuration.AdUnit adUnit, InternalAd ad, io.bidmachine.utils.SdkError error) {
        events.add(type);
    }
}
