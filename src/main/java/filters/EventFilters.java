// Origins, events and params that are not passed to the analytics connector.
package filters;

import collections.IndexedList;
import java.util.Set;

public final class EventFilters {
  public static final Set<String> BLOCKED_ORIGINS = Set.of("fcm", "fiam", "fdl");
  public static final Set<String> BLOCKED_EVENTS = Set.of("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "_ug");
  public static final IndexedList BLOCKED_PARAMS = new IndexedList("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd");
}
