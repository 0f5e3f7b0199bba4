// Current wall time for settings expiry.
package timing;

public class TimeSource {
  public final int type;

  public TimeSource(int type) { this.type = type; }

  public long currentTimeMillis() { return System.currentTimeMillis(); }
}
