// A unit of work handed to a TaskReceiver.
package tasks;

public interface Task {
}
