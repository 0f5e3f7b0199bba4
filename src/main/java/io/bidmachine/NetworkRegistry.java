// Registered network adapters by key.
package io.bidmachine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkRegistry {

    private static final Map<String, NetworkAdapter> adapters = new ConcurrentHashMap<>();

    /**
     * A later adapter with the same key replaces the earlier one.
     */
    public static void registerNetwork(NetworkAdapter adapter) {
        adapters.put(adapter.getKey(), adapter);
    }

    public static NetworkAdapter getAdapter(String key) {
        // A null key returns null up front, because ConcurrentHashMap.get throws on null keys.
        return key == null ? null : adapters.get(key);
    }
}
