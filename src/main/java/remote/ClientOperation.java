/*
 * Runs against a RemoteClient and reports its outcome through a TaskResultCallback.
 */
package remote;

import android.os.RemoteException;

public interface ClientOperation {
  void execute(RemoteClient client, TaskResultCallback callback) throws RemoteException;
}
