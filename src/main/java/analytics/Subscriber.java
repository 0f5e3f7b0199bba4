// A subscriber to analytics events.
package analytics;

public interface Subscriber {
}
