// Session values kept in shared preferences.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

public final class MeasurementPrefs {
  /**
   * Thirty minutes: 30 * 60 * 1000 = 1,800,000 ms.
   */
  public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
  private final SharedPreferences sp;
  public final BoolPref startNewSession = new BoolPref("start_new_session");
  public final LongPref lastActiveTime = new LongPref("last_pause_time");
  public final LongPref sessionId = new LongPref("session_id");
  public final StringPref ffr = new StringPref("ffr");

  public MeasurementPrefs(Context context) {
    // Every pref below reads and writes this one private file through the enclosing instance's sp.
    sp = context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
  }

  public boolean isSessionExpired(long timeMillis) {
    // The comparison is strict, so a gap of exactly 1,800,000 ms is not expired. lastActiveTime
    // reads 0 when it was never set, so then any timeMillis above 1,800,000 counts as expired.
    return timeMillis - lastActiveTime.get() > SESSION_TIMEOUT_MILLIS;
  }

  /**
   * Measurement counts as enabled unless the key has been stored as false.
   */
  boolean isEnabled() { return sp.getBoolean("measurement_enabled", true); }

  public final class BoolPref {
    private final String key;

    BoolPref(String key) { this.key = key; }

    public boolean get() { return sp.getBoolean(key, false); }

    /**
     * apply() updates the in-memory values at once and writes to disk later, so a get() right
     * after set() sees the new value.
     */
    public void set(boolean value) { sp.edit().putBoolean(key, value).apply(); }
  }

  public final class LongPref {
    private final String key;

    LongPref(String key) { this.key = key; }

    /**
     * Returns 0 when the key is absent.
     */
    public long get() { return sp.getLong(key, 0L); }

    public void set(long value) { sp.edit().putLong(key, value).apply(); }
  }

  public final class StringPref {
    private final String key;

    StringPref(String key) { this.key = key; }

    /**
     * Returns null when the key is unset; this pref offers no setter.
     */
    public String get() { return sp.getString(key, null); }
  }
}
