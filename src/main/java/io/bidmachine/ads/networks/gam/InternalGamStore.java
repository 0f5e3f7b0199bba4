// Loaded InternalGAM objects by format (b) and key, guarded by lock c.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.Map;

public class InternalGamStore {

    public final Map<AdsFormat, Map<String, InternalGam>> b = new EnumMap<>(AdsFormat.class);
    public final Object c = new Object();
}
