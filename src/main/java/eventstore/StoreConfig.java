// Settings of the event store.
package eventstore;

public final class StoreConfig {

    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
