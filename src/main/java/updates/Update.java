// An update handed to a FutureObserver.
package updates;

public interface Update {
}
