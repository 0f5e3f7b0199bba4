/*
 * Holds an Android context together with an integer type, both fixed at construction.
 */
package io.bidmachine;

import android.content.Context;

public final class z0_2 {
  public final Context context;
  public final int type;

  public z0_2(Context context, int type) {
    this.context = context;
    this.type = type;
  }
}
