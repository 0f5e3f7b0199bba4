// Work run while the event store is held.
package synchronization;

public interface GuardedTask {

    Object execute();
}
