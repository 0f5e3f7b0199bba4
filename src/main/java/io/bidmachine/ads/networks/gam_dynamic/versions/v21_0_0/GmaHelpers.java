// GMA v21_0_0 helpers: toRevenue converts a paid event's AdValue to the ad's revenue; readFieldPath
// reads the value at a path of field names inside a loaded GMA ad (null when the path doesn't lead to one).
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;

import io.bidmachine.ads.networks.gam_dynamic.Revenue;

import java.lang.reflect.Field;

public final class GmaHelpers {

    public static Revenue toRevenue(AdValue value) {
        return new Revenue(value.getValueMicros() / 1_000_000.0, value.getCurrencyCode());
    }

    public static String readFieldPath(String[] path, Object ad) {
        Object value = ad;
        for (String name : path) {
            Field field = null;
            for (Class<?> type = value.getClass(); field == null && type != null; type = type.getSuperclass()) {
                try {
                    field = type.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (field == null) {
                return null;
            }
            try {
                field.setAccessible(true);
                value = field.get(value);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
            if (value == null) {
                return null;
            }
        }
        return String.valueOf(value);
    }
}
