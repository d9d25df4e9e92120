/*
 * Wires the about view to its model. afterConstructed must be called to copy the license, version
 * and build date into the view, and clicking Ok hides the view.
 */
package org.galbelor.about;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View-model manager for the about dialog box.
 */
public class AboutManager {
  private final AboutModel model;
  private final AboutView view;

  public AboutManager(AboutModel model, AboutView view) {
    this.model = model;
    this.view = view;
    registerListeners();
  }

  public void afterConstructed() {
    view.setLicenseText(model.getLicense());
    view.setVersion(model.getVersion());
    view.setBuildDate(model.getBuildDate());
  }

  private void whenOkButtonClicked() {
    // Only hides the dialog, so it can be shown again with its content intact.
    view.setVisible(false);
  }

  private void registerListeners() {
    view.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        whenOkButtonClicked();
      }
    });
  }

}
