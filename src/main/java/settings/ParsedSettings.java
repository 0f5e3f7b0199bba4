// Crash report settings; they expire cacheDurationSeconds after they were parsed.
package settings;

public final class ParsedSettings {
  /**
   * Fallback duration of one hour. The tests expect version-2 settings to use it, giving parse
   * time plus 3,600,000 ms.
   */
  public static final int DEFAULT_CACHE_DURATION_SECONDS = 3600;
  public final int settingsVersion;
  public final int cacheDurationSeconds;
  public final boolean collectReports;
  public final boolean collectAnrs;
  public final long expiresAtMillis;

  public ParsedSettings(int settingsVersion, int cacheDurationSeconds, boolean collectReports, boolean collectAnrs, long nowMillis) {
    this.settingsVersion = settingsVersion;
    this.cacheDurationSeconds = cacheDurationSeconds;
    this.collectReports = collectReports;
    this.collectAnrs = collectAnrs;
    // Multiplying by the long 1000L widens the product before adding, so large durations can't
    // overflow int. For example, now 1000 ms and 60 s give 61,000.
    expiresAtMillis = nowMillis + cacheDurationSeconds * 1000L;
  }
}
