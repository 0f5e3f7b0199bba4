/*
 * A client that passes the given service object straight to BaseGmsClient.
 */
package remote;

import com.google.android.gms.common.internal.BaseGmsClient;

public class RemoteClient extends BaseGmsClient {
  public RemoteClient(Object service) { super(service); }
}
