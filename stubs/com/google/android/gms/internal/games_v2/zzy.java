// Stand-in for a Play Games request parcelable: writes the value it holds.
package com.google.android.gms.internal.games_v2;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzy implements Parcelable {
  private final String value;

  public zzy(String value) { this.value = value; }

  @Override public int describeContents() { return 0; }

  @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(value); }
}
