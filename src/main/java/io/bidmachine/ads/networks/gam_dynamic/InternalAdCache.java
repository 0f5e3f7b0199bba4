// Loaded GAM-dynamic InternalAds by format, best first: best gives the best one, count how many there are.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class InternalAdCache {

    public final Map<AdsFormat, List<InternalAd>> ads = new EnumMap<>(AdsFormat.class);

    public synchronized InternalAd best(AdsFormat format) {
        List<InternalAd> list = ads.get(format);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public synchronized int count(AdsFormat format) {
        List<InternalAd> list = ads.get(format);
        return list == null ? 0 : list.size();
    }
}
