// Completes a task source from a status: 0 sets the result, any other code fails with ApiException.
package remote;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback {
  private final TaskCompletionSource source;

  public TaskResultCallback(TaskCompletionSource source) { this.source = source; }

  public void complete(int status, Object result) {
    if (status == 0) source.setResult(result);
    else source.setException(new ApiException(status));
  }
}
