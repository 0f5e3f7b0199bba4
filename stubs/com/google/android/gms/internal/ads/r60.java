// Stand-in for the stored event's builder (as shaded into gms): adds metadata pairs, builds the event.
package com.google.android.gms.internal.ads;

import eventstore.EventRecord;

import java.util.HashMap;
import java.util.Map;

public final class r60 {

    private final String payload;
    private final Map<String, String> metadata;

    public r60(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public r60 a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventRecord b() {
        return new EventRecord(payload, metadata);
    }
}
