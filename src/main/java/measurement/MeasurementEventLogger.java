// Logs measurement events and user properties.
package measurement;

import android.os.Bundle;

public interface MeasurementEventLogger extends EventSink {
  void setUserProperty(long timeMillis, Object value, String origin, String name);

  /**
   * Besides what EventSink.logEvent takes, this takes both a wall-clock time and an elapsed time,
   * in milliseconds.
   */
  void logEventAt(long timeMillis, long elapsedMillis, Bundle params, String origin, String name);
}
