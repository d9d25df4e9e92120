/*
 * Defines what a display manager needs from its view: showing and clearing errors, the date/time
 * text, the zone name, the Convert button's enabled state, closing, and listener registration for
 * both buttons and for property changes. PROP_DATE_TIME names the event sent when the date/time
 * text changes.
 */
package org.galbelor.tzdisplay;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

public interface TimeZoneDisplayView {

    public static String PROP_DATE_TIME = "dateTime";

    void showError(String message);

    void clearError();

    void close();

    void setConvertEnabled(boolean enabled);

    boolean isConvertEnabled();

    String getDateTime();

    void setDateTime(String date);

    String getTimeZoneName();

    void setTimeZoneName(String timeZoneAbbrev);

    void addConvertListener(ActionListener listener);

    void removeConvertListener(ActionListener listener);

    void addCloseListener(ActionListener listener);

    void removeCloseListener(ActionListener listener);

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);
}
