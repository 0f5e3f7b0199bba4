// The device clock: wall time and time since boot.
package clocks;

import android.os.SystemClock;
import com.google.android.gms.common.util.Clock;

public final class ClockProvider implements Clock {
  public final int type;

  public ClockProvider(int type) { this.type = type; }

  @Override public long currentTimeMillis() { return System.currentTimeMillis(); }

  @Override public long elapsedRealtime() { return SystemClock.elapsedRealtime(); }
}
