// Work run against the event store's database.
package eventstore;

public interface DatabaseFunction {

    Object apply(Object database);
}
