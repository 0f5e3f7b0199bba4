// Logs through the logger of the measurement runtime held in a.
package measurement;

import io.bidmachine.iab.mraid.m_2;

public final class LoggingComponent extends m_2 {
  public LoggingComponent(MeasurementRuntime runtime) { super(runtime); }
}
