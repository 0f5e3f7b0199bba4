// Tagged holder of a context with its clock and time source.
package app.delegates;

import android.content.Context;
import clocks.ClockProvider;
import timing.TimeSource;

public final class TaggedHolder {
  public final int type;
  public final Context context;
  public final ClockProvider clock;
  public final TimeSource time;

  public TaggedHolder(int type, Context context, ClockProvider clock, TimeSource time) {
    this.type = type;
    this.context = context;
    this.clock = clock;
    this.time = time;
  }
}
