/*
 * A client that passes the given RemoteService straight to the BaseGmsClient constructor.
 */
package ipc;

import com.google.android.gms.common.internal.BaseGmsClient;

public class ServiceClient extends BaseGmsClient {
  public ServiceClient(RemoteService service) { super(service); }
}
