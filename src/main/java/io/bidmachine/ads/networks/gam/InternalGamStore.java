// Loaded InternalGAM objects by format and key, guarded by lock.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.Map;

public class InternalGamStore {

    public final Map<AdsFormat, Map<String, InternalGam>> gamsByFormat = new EnumMap<>(AdsFormat.class);
    public final Object lock = new Object();
}
