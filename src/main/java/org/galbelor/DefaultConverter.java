/*
 * Formats and parses dates through one SimpleDateFormat, so pattern and time zone changes apply to
 * every later conversion.
 */
package org.galbelor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DefaultConverter implements Converter {
  private final SimpleDateFormat formatter;

  public DefaultConverter() {
    // Uses the default locale's pattern and the JVM default time zone until setPattern or
    // setTimeZone is called.
    formatter = new SimpleDateFormat();
    formatter.setTimeZone(TimeZone.getDefault());
  }

  public String convertTo(Date date) {
    return formatter.format(date);
  }

  public Date convertFrom(String date) throws ParseException {
    return formatter.parse(date);
  }

  public String getPattern() {
    return formatter.toPattern();
  }

  public void setPattern(String pattern) {
    formatter.applyPattern(pattern);
  }

  public TimeZone getTimeZone() {
    return formatter.getTimeZone();
  }

  public void setTimeZone(TimeZone timeZone) {
    formatter.setTimeZone(timeZone);
  }

}
