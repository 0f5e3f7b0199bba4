// GMA v22_0_0 helpers: toRevenue converts a paid event's AdValue to the ad's revenue.
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import com.google.android.gms.ads.AdValue;

import io.bidmachine.ads.networks.gam_dynamic.Revenue;

public final class GmaHelpers {

    public static Revenue toRevenue(AdValue value) {
        return new Revenue(value.getValueMicros() / 1_000_000.0, value.getCurrencyCode());
    }
}
