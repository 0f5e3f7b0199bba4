// Persistent storage of events awaiting upload.
package eventstore;

public interface EventStorage {
}
