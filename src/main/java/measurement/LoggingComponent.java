// Logs through the logger of the measurement runtime held in value.
package measurement;

import io.bidmachine.iab.mraid.ValueHolder;

public final class LoggingComponent extends ValueHolder {
  public LoggingComponent(MeasurementRuntime runtime) { super(runtime); }
}
