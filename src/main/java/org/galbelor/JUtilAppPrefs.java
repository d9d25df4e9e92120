/*
 * Stores application preferences in the user preferences node for this class's package, falling
 * back to the AppPrefs defaults for keys never written. Time zone ids are kept as one comma-joined
 * string.
 */
package org.galbelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

public class JUtilAppPrefs implements AppPrefs {
  public static final String TIME_ZONE_IDS = "timeZoneIds";
  public static final String PATTERN = "pattern";
  public static final String ALWAYS_ON_TOP = "alwaysOnTop";
  public static final String TRANSLUCENT = "translucent";
  public static final String OPACITY_LEVEL = "opacityLevel";
  private Preferences prefs;

  public JUtilAppPrefs() {
    prefs = Preferences.userNodeForPackage(getClass());
  }

  public String getPattern() {
    return prefs.get(PATTERN, DEFAULT_PATTERN);
  }

  public List<String> getTimeZoneIds() {
    // A missing key yields the default ids, while a stored empty string means an empty list was
    // saved, so the two cases stay distinct.
    String ids = prefs.get(TIME_ZONE_IDS, null);
    if (ids == null)
      return AppPrefs.DEFAULT_IDs;
    if ("".equals(ids))
      return new ArrayList<String>(0);

    // For example "GMT,EST" splits into [GMT, EST]; the result is a fixed-size list.
    return Arrays.asList(ids.split(","));
  }

  public void setPattern(String pattern) {
    prefs.put(PATTERN, pattern);
  }

  public void setTimeZoneIds(List<String> timeZoneIds) {
    StringBuilder sb = new StringBuilder();
    for (String id : timeZoneIds)
      sb.append(id).append(",");

    // Drops the trailing comma, so [GMT, EST] is stored as "GMT,EST"; an empty list stays "" and
    // reads back as an empty list.
    if (sb.length() > 0)
      sb.deleteCharAt(sb.length() - 1);

    prefs.put(TIME_ZONE_IDS, sb.toString());
  }

  public boolean isAlwaysOnTop() {
    return prefs.getBoolean(ALWAYS_ON_TOP, DEFAULT_ALWAYS_ON_TOP);
  }

  public void setAlwaysOnTop(boolean alwaysOnTop) {
    prefs.putBoolean(ALWAYS_ON_TOP, alwaysOnTop);
  }

  public boolean isTranslucent() {
    return prefs.getBoolean(TRANSLUCENT, DEFAULT_TRANSLUCENT);
  }

  public void setTranslucent(boolean translucent) {
    prefs.putBoolean(TRANSLUCENT, translucent);
  }

  public float getOpacityLevel() {
    return prefs.getFloat(OPACITY_LEVEL, DEFAULT_OPACITY_LEVEL);
  }

  public void setOpacityLevel(float level) {
    prefs.putFloat(OPACITY_LEVEL, level);
  }

}
