/*
 * Turns time zone codes into TimeZone objects, first translating each code through a map that is
 * loaded once, at construction, from a properties resource beside this class.
 */
package org.galbelor.factory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.TimeZone;

public class MappingTimeZoneFactory implements TimeZoneFactory {
	
	private static final String PROPERTIES_FILE_NAME = "TimeZoneMap.properties";
	
	private Properties tzMap;
	
	public MappingTimeZoneFactory() {
		tzMap = new Properties();
		try (InputStream in = MappingTimeZoneFactory.class.getResourceAsStream(PROPERTIES_FILE_NAME)) {
			tzMap.load(in);
			
		} catch (IOException ioEx) {
			throw new RuntimeException("IOException while loading mapped properties.", ioEx);
		}
	}
	
	public TimeZone getTimeZone(String timeZoneCode) {
		// A code missing from the map is used as is, so it goes straight to TimeZone.getTimeZone,
		// which gives GMT for any ID it does not recognize.
		timeZoneCode = tzMap.getProperty(timeZoneCode, timeZoneCode);
		return TimeZone.getTimeZone(timeZoneCode);
		
	}
	
}
