// An event read from the store, with its row id and transport key.
package eventstore;

import transport.TransportKey;

public final class StoredEvent {

    public final long id;
    public final TransportKey transportKey;
    public final EventRecord event;

    public StoredEvent(long id, TransportKey transportKey, EventRecord event) {
        this.id = id;
        this.transportKey = transportKey;
        this.event = event;
    }
}
