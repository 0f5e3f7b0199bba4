// An event delivered to subscribers; its payload says whether data collection is enabled.
package events;

public final class Event {

    public final Payload payload;

    public Event(Payload payload) {
        this.payload = payload;
    }

    public static final class Payload {

        public final boolean enabled;

        public Payload(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
