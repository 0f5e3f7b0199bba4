// Fallback settings transform: default values whatever the JSON holds.
package io.bidmachine.media3.exoplayer.trackselection;

import org.json.JSONObject;
import settings.ParsedSettings;
import settings.SettingsParser;
import timing.TimeSource;

public final class DefaultSettingsParser implements SettingsParser {
  public final int type;

  public DefaultSettingsParser(int type) { this.type = type; }

  @Override public ParsedSettings parse(TimeSource time, JSONObject json) {
    // Only settings_version is read, and optInt gives 0 when it is absent or not a number; cache
    // duration and both flags are fixed whatever else the JSON holds.
    return new ParsedSettings(
      json.optInt("settings_version"), ParsedSettings.DEFAULT_CACHE_DURATION_SECONDS, true, false, time.currentTimeMillis());
  }
}
