// Binder callback: the remote side's reply status completes the wrapped task source.
package callbacks;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.tasks.TaskCompletionSource;
import remote.TaskResultCallback;

public final class TaskBinderCallback extends Binder {
  private final TaskResultCallback callback;

  public TaskBinderCallback(TaskCompletionSource source) { callback = new TaskResultCallback(source); }

  @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    callback.complete(data.readInt(), null);
    return true;
  }
}
