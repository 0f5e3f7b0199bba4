// Takes tasks handed to it.
package coroutines;

import tasks.Task;

public interface TaskReceiver {

    void receive(Task task);
}
