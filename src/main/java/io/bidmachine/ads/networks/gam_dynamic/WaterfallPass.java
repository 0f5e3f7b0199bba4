// One GAM-dynamic waterfall pass over a format's ad units: its log source and context, the network's
// and request's parameters the ad factory gets, the cache of loaded ads, the waterfall id, the ad
// units still queued and how many cached ads are wanted. It records each ad unit's outcome, caches a
// loaded ad (best price first) and moves on to the next queued unit, finishes the pass and tracks
// events.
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

    public final LogSource logSource;
    public final Context context;
    public final Object networkParams;
    public final AdsFormat format;
    public final InternalAdFactory adFactory;
    public final InternalAdCache adCache;
    public final Object requestParams;
    public final String waterfallId;
    public final Queue<Waterfall.Configuration.AdUnit> queuedAdUnits = new ConcurrentLinkedQueue<>();
    public final int wantedCachedAds;
    public final Waterfall.Result.Builder result = Waterfall.Result.newBuilder();
    public final List<TrackEventType> events = new CopyOnWriteArrayList<>();
    public volatile boolean finished;

    public WaterfallPass(LogSource logSource, Context context, Object networkParams, AdsFormat format, InternalAdFactory adFactory, InternalAdCache adCache, Object requestParams, String waterfallId, int wantedCachedAds) {
        this.logSource = logSource;
        this.context = context;
        this.networkParams = networkParams;
        this.format = format;
        this.adFactory = adFactory;
        this.adCache = adCache;
        this.requestParams = requestParams;
        this.waterfallId = waterfallId;
        this.wantedCachedAds = wantedCachedAds;
    }

    public synchronized void recordAdUnitStatus(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, InternalAd ad, io.bidmachine.utils.SdkError error) {
        Waterfall.Result.AdUnit.Builder outcome = result.addAdUnitsBuilder().setAdUnitId(adUnit.getAdUnitId()).setStatus(status);
        if (error != null) {
            outcome.setError(error.message);
        }
    }

    public void cacheAndLoadNext(InternalAd ad) {
        if (ad != null) {
            synchronized (adCache) {
                List<InternalAd> ads = adCache.ads.computeIfAbsent(format, key -> new ArrayList<>());
                int at = 0;
                while (at < ads.size() && ads.get(at).adUnit.getPrice() >= ad.adUnit.getPrice()) {
                    at++;
                }
                ads.add(at, ad);
            }
        }
        Waterfall.Configuration.AdUnit next = queuedAdUnits.poll();
        if (next == null) {
            finish();
        } else {
            new a_2(19, this, next).run();
        }
    }

    public void finish() {
        finished = true;
    }

    public void trackEvent(TrackEventType type, Waterfall.Configuration.AdUnit adUnit, InternalAd ad, io.bidmachine.utils.SdkError error) {
        events.add(type);
    }
}
