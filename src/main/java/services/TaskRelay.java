// Relays a finished task's outcome to source.
package services;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRelay {
  public final TaskCompletionSource source;

  public TaskRelay(TaskCompletionSource source) { this.source = source; }
}
