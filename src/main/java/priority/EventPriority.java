// Upload priorities of stored events; batches are filled in declaration order.
package priority;

public enum EventPriority {
    DEFAULT,
    LOW,
    HIGH
}
