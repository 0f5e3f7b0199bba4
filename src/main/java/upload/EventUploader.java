// Uploads stored events; holds the stores it deletes from and records drops in.
package upload;

import eventstore.EventStorage;

public final class EventUploader {

    public final EventStorage eventStorage;
    public final EventStorage storeRef;

    public EventUploader(EventStorage eventStorage, EventStorage storeRef) {
        this.eventStorage = eventStorage;
        this.storeRef = storeRef;
    }
}
