package services;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
  // Writes 1 and the parcelable, or 0 for null.
  public static void writeParcelable(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }
}
