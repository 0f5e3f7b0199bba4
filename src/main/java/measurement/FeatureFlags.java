// Feature flags of the measurement runtime; a flag is on once enabled.
package measurement;

import java.util.HashSet;
import java.util.Set;

public final class FeatureFlags {
  public static final String SESSION_ELAPSED_TIME = "session_elapsed_time";
  public final Set<String> enabled = new HashSet<>();

  public boolean getBoolean(String appId, String flag) { return enabled.contains(flag); }
}
