/*
 * Converts between dates and strings using a settable pattern and time zone; unmatched text raises
 * ParseException.
 */
package org.galbelor;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public interface Converter {

  String convertTo(Date date);

  Date convertFrom(String date) throws ParseException;

  String getPattern();

  void setPattern(String pattern);

  TimeZone getTimeZone();

  void setTimeZone(TimeZone timeZone);

}
