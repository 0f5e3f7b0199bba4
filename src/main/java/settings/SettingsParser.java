/*
 * Contract for turning settings JSON into ParsedSettings, reading the current time from the given
 * TimeSource; malformed JSON surfaces as JSONException.
 */
package settings;

import org.json.JSONException;
import org.json.JSONObject;
import timing.TimeSource;

public interface SettingsParser {
  ParsedSettings parse(TimeSource time, JSONObject json) throws JSONException;
}
