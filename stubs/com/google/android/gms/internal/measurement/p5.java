// Stand-in for Play services' binder proxy base: w1 plays the remote service, reading the callback
// binder written first and answering it with a success status.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class p5 {
  public Parcel p1() { return Parcel.obtain(); }

  public void w1(int code, Parcel data) throws RemoteException {
    data.setDataPosition(0);
    IBinder callback = data.readStrongBinder();
    data.recycle();
    Parcel reply = Parcel.obtain();
    reply.writeInt(0);
    reply.setDataPosition(0);
    try {
      callback.transact(code, reply, null, IBinder.FLAG_ONEWAY);
    } finally {
      reply.recycle();
    }
  }
}
