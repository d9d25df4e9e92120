/*
 * View operations the about manager uses: set texts, toggle visibility and attach listeners for
 * the Ok button.
 */
package org.galbelor.about;

import java.awt.event.ActionListener;

public interface AboutView {
  void setVisible(boolean visible);

  void setLicenseText(String text);

  void setVersion(String version);

  void setBuildDate(String date);

  void addActionListener(ActionListener ok);

  void removeActionListener(ActionListener ok);

}
