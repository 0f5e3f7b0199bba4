// The transport name and priority that events are stored and loaded under.
package transport;

import priority.EventPriority;

public final class TransportKey {

    public final String name;
    public final EventPriority priority;

    public TransportKey(String name, EventPriority priority) {
        this.name = name;
        this.priority = priority;
    }

    public TransportKey withPriority(EventPriority priority) {
        return new TransportKey(name, priority);
    }
}
