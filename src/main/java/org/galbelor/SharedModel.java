/*
 * Holds the date and date pattern shared by the time zone display and the pattern editor, and
 * notifies registered listeners through "date" and "pattern" property change events. The pattern
 * starts empty and is filled only by loadPattern from preferences or by loadDefaultPattern from
 * the default. savePattern writes the current in-memory value back to preferences.
 */
package org.galbelor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.galbelor.patterneditor.PatternEditorModel;
import org.galbelor.tzdisplay.TimeZoneDisplayModel;

public class SharedModel implements TimeZoneDisplayModel, PatternEditorModel {
  private final PropertyChangeSupport changeSupport;
  /**
   * Used only to check patterns, so testing a pattern leaves the stored pattern unchanged.
   */
  private final SimpleDateFormat formatTester;
  private final AppPrefs prefs;
  private Date utc;
  private String datePattern;

  public SharedModel(AppPrefs prefs) {
    this.prefs = prefs;
    this.changeSupport = new PropertyChangeSupport(this);
    formatTester = new SimpleDateFormat();
    datePattern = "";
    utc = new Date();
  }

  public Date getDate() {
    return utc;
  }

  public void setDate(Date utc) {
    Date old = this.utc;
    this.utc = utc;
    // PropertyChangeSupport skips the event when old and new values are equal and non-null.
    changeSupport.firePropertyChange("date", old, utc);
  }

  public void setPattern(String datePattern) {
    String old = this.datePattern;
    this.datePattern = datePattern;
    changeSupport.firePropertyChange("pattern", old, datePattern);
  }

  public String loadPattern() {
    setPattern(prefs.getPattern());
    return getPattern();
  }

  public String loadDefaultPattern() {
    // Only changes the in-memory pattern; nothing is persisted until savePattern.
    setPattern(AppPrefs.DEFAULT_PATTERN);
    return getPattern();
  }

  public String getPattern() {
    return datePattern;
  }

  public void savePattern() {
    prefs.setPattern(datePattern);
  }

  public boolean isValidPattern(String pattern) {
    try {
      formatTester.applyPattern(pattern);
      return true;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(listener);
  }

}
