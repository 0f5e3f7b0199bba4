// The measurement log channels: app side under FA, service side under FA-SVC, monitored under FA-MON.
package measurement;

import android.util.Log;
import services.LogChannel;

/**
 * Each channel pairs an android.util.Log priority with a tag. FA has verbose, debug, info, warning
 * and error channels, while FA-SVC and FA-MON each have only a warning and an error channel.
 */
public final class MeasurementLogger {
  public final LogChannel verbose = new LogChannel(Log.VERBOSE, "FA");
  public final LogChannel debug = new LogChannel(Log.DEBUG, "FA");
  public final LogChannel info = new LogChannel(Log.INFO, "FA");
  public final LogChannel warning = new LogChannel(Log.WARN, "FA");
  public final LogChannel serviceWarning = new LogChannel(Log.WARN, "FA-SVC");
  public final LogChannel monitoredWarning = new LogChannel(Log.WARN, "FA-MON");
  public final LogChannel error = new LogChannel(Log.ERROR, "FA");
  public final LogChannel serviceError = new LogChannel(Log.ERROR, "FA-SVC");
  public final LogChannel monitoredError = new LogChannel(Log.ERROR, "FA-MON");
}
