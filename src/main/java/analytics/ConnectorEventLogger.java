// Hands analytics events on to the analytics connector.
package analytics;

import android.os.Bundle;

public final class ConnectorEventLogger {
  public interface Connector {
    void logEvent(String origin, String name, Bundle params);
  }

  public final Connector connector;

  public ConnectorEventLogger(Connector connector) { this.connector = connector; }
}
