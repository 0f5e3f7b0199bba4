// Stand-in for Play services' RemoteCall: a call run against a client, completing a task source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall {
  void accept(Object client, Object source) throws RemoteException;
}
