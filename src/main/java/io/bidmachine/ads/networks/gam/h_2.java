// Loaded InternalGAM objects by format (b) and key, guarded by lock c.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.Map;

public class h_2 {

    public final Map<AdsFormat, Map<String, n_2>> b = new EnumMap<>(AdsFormat.class);
    public final Object c = new Object();
}
