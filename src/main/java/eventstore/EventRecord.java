// An event's payload with its metadata pairs.
package eventstore;

import com.google.android.gms.internal.ads.r60;

import java.util.Map;

public final class EventRecord {

    public final String payload;
    public final Map<String, String> metadata;

    /**
     * The metadata map is held as given.
     */
    public EventRecord(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    public r60 toBuilder() {
        // Both fields, the same map included, go to the new r60.
        return new r60(payload, metadata);
    }
}
