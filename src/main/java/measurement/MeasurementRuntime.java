// The measurement components; its worker thread is the one that created it.
package measurement;

import android.content.Context;
import com.google.android.gms.common.util.Clock;

public final class MeasurementRuntime {
  /**
   * Captured at construction, so the worker is the thread that ran the constructor;
   * SessionTracker.checkOnWorkerThread compares the current thread against it.
   */
  public final Thread worker = Thread.currentThread();
  public final MeasurementPrefs prefs;
  public final MeasurementLogger logger = new MeasurementLogger();
  public final MeasurementEventLogger eventLogger;
  public final Clock clock;
  public final FeatureFlags config;
  /**
   * Field initializers run before the constructor body, so the tracker is built while prefs,
   * eventLogger, clock and config are still null.
   */
  private final SessionTracker tracker = new SessionTracker(this);

  public MeasurementRuntime(Context context, Clock clock, MeasurementEventLogger eventLogger, FeatureFlags config) {
    prefs = new MeasurementPrefs(context);
    this.clock = clock;
    this.eventLogger = eventLogger;
    this.config = config;
  }

  public SessionTracker sessionHandler() { return tracker; }

  /**
   * Reads the measurement_enabled preference on each call, which defaults to true.
   */
  public boolean isEnabled() { return prefs.isEnabled(); }

  public static void requirePrefs(MeasurementPrefs prefs) { require(prefs); }

  public static void requireLogger(MeasurementLogger logger) { require(logger); }

  public static void requireEventLogger(MeasurementEventLogger events) { require(events); }

  /**
   * The require helpers check only for null and throw IllegalStateException for a component that
   * is missing.
   */
  private static void require(Object component) {
    if (component == null) throw new IllegalStateException("Component not created");
  }
}
