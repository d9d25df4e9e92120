/*
 * Describes the observable state of a display, a date and a format pattern, with property names
 * that listeners compare to tell which one changed.
 */
package org.galbelor.tzdisplay;

import java.beans.PropertyChangeListener;
import java.util.Date;

public interface TimeZoneDisplayModel {
    /**
     * The interface has no setter for the pattern, so the manager learns of pattern changes only
     * through events carrying this name.
     */
    public static String PROP_PATTERN = "pattern";
    public static  String PROP_DATE = "date";

    String getPattern();

    Date getDate();

    void setDate(Date date);

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

}
