package org.galbelor.about;

/**
 * Supplies the license text, version and build date shown in the about view.
 */
public interface AboutModel {

  String getLicense();

  String getVersion();

  String getBuildDate();

}
