package org.galbelor;

import java.util.Arrays;
import java.util.List;

/**
 * Saves/Loads application preferences.
 */
public interface AppPrefs {
  /**
   * Fallback date pattern when no pattern has been saved.
   */
  String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
  /**
   * Returned when no ids have been stored. Arrays.asList gives a fixed-size shared list, so
   * callers must not add or remove entries.
   */
  List<String> DEFAULT_IDs = Arrays.asList("GMT", "EST", "CST", "MST", "PST");
  boolean DEFAULT_ALWAYS_ON_TOP = false;
  boolean DEFAULT_TRANSLUCENT = false;
  /**
   * Opacity level used when nothing is stored, paired with translucency being off by default.
   */
  float DEFAULT_OPACITY_LEVEL = 0.75f;

  /**
   * Returns the time zone ids to show in the output window.
   */
  List<String> getTimeZoneIds();

  /**
   * Sets the time zone ids we like to see in the output window.
   */
  void setTimeZoneIds(List<String> timeZoneIds);

  /**
   * Returns the pattern used for binding dates.
   */

  String getPattern();

  /**
   * Sets the pattern used for binding dates.
   */
  void setPattern(String pattern);

  /**
   * Returns true when the window's always-on-top status has been enabled.
   */
  boolean isAlwaysOnTop();

  /**
   * Sets the window's always-on-top status.
   */
  void setAlwaysOnTop(boolean alwaysOnTop);

  /**
   * Returns true when the window's opacity/translucent status has been enabled.
   */
  boolean isTranslucent();

  /**
   * Sets the window's opacity/translucent status.
   */
  void setTranslucent(boolean translucent);

  /**
   * Returns the opacity level for this application.
   */
  float getOpacityLevel();

  /**
   * Sets opacity level for this application.
   */
  void setOpacityLevel(float opacityLevel);

}
