// Settings transform for settings version 3: cache_duration and the features object.
package io.bidmachine.media3.exoplayer.source.chunk;

import org.json.JSONObject;
import settings.ParsedSettings;
import settings.SettingsParser;
import timing.TimeSource;

public final class SettingsV3Parser implements SettingsParser {
  public final int type;

  public SettingsV3Parser(int type) { this.type = type; }

  @Override public ParsedSettings parse(TimeSource time, JSONObject json) {
    JSONObject features = json.optJSONObject("features");
    // A missing or non-object features value counts as empty, so reports default to on and ANR
    // collection to off.
    if (features == null) features = new JSONObject();
    // settings_version falls back to 3 and cache_duration to the shared default; the timestamp
    // comes from the given TimeSource, not the system clock.
    return new ParsedSettings(
      json.optInt("settings_version", 3),
      json.optInt("cache_duration", ParsedSettings.DEFAULT_CACHE_DURATION_SECONDS),
      features.optBoolean("collect_reports", true),
      features.optBoolean("collect_anrs", false),
      time.currentTimeMillis());
  }
}
