/*
 * Contract for turning a time zone code into a TimeZone.
 */
package org.galbelor.factory;

import java.util.TimeZone;

public interface TimeZoneFactory {
	TimeZone getTimeZone(String timeZoneCode);
}
