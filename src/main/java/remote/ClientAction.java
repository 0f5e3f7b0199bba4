/*
 * A single call made against a RemoteClient that may throw RemoteException.
 */
package remote;

import android.os.RemoteException;

public interface ClientAction {
  void run(RemoteClient client) throws RemoteException;
}
