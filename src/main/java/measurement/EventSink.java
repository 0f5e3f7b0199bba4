/*
 * Receives an event to log, given by its origin, name and parameter bundle.
 */
package measurement;

import android.os.Bundle;

public interface EventSink {
  void logEvent(String origin, Bundle params, String name);
}
