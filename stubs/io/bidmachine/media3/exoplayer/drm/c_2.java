// Stand-in for a shaded media3 holder whose field b keeps a context.
package io.bidmachine.media3.exoplayer.drm;

import android.content.Context;

public final class c_2 {
  public final Context b;

  public c_2(Context b) { this.b = b; }
}
