// Stand-in for Play services' BaseGmsClient: hands out the service it was connected to.
package com.google.android.gms.common.internal;

import android.os.DeadObjectException;

public class BaseGmsClient {
  private final Object service;

  public BaseGmsClient(Object service) { this.service = service; }

  public Object getService() throws DeadObjectException {
    if (service == null) throw new DeadObjectException();
    return service;
  }
}
