/*
 * Lets callers get a display view bound to a given time zone.
 */
package org.galbelor.tzdisplay;

import java.util.TimeZone;

public interface TimeZoneDisplayFactory  {
    TimeZoneDisplayView createTimeZoneDisplay(TimeZone timeZone);
}
