// Advertising id of the app: ensureLoaded loads it once from preferences (creating one when none is
// stored), getIfa returns it.
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import io.bidmachine.media3.common.audio.SdkPreferences;

import java.util.UUID;

public final class AdvertisingIdStore {

    private final Context context;
    private String ifa;

    public AdvertisingIdStore(Context context) {
        this.context = context;
    }

    public static synchronized void ensureLoaded(AdvertisingIdStore ids) {
        if (ids.ifa != null) {
            return;
        }
        SharedPreferences preferences = SdkPreferences.get(ids.context);
        ids.ifa = preferences.getString("ifa", null);
        if (ids.ifa == null) {
            ids.ifa = UUID.randomUUID().toString();
            preferences.edit().putString("ifa", ids.ifa).apply();
        }
    }

    public static String getIfa(AdvertisingIdStore ids) {
        return ids.ifa;
    }
}
