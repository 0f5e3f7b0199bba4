// Why stored events were dropped.
package logging;

public enum DropReason {
    INVALID_PAYLOD
}
