/*
 * Builds a modal, fixed-size about dialog on a gradient background, with title, version and
 * build-date labels above a read-only license text area and an Ok button. On construction it
 * registers itself with its parent frame, creates the components, lays them out and packs. The
 * setters later replace the label and text contents, and Ok clicks go to listeners added through
 * addActionListener.
 */
package org.galbelor.about;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.jdesktop.layout.GroupLayout;
import org.galbelor.gui.GradientButton;
import org.galbelor.gui.GradientPanel;
import org.galbelor.main.MainFrame;
import org.galbelor.util.Icons;

/**
 * Displays license/notices along with version info. A modal window which disables the main window until dismissed.
 */
public class AboutDialog extends JDialog implements AboutView {
  private static final long serialVersionUID = 421584609039246188L;
  private final Icons icons;
  private JLabel title;
  private JLabel version;
  private JLabel buildDate;
  private JTextArea licenseText;
  private JButton okButton;
  private final MainFrame parent;

  public AboutDialog(Frame parent, Icons icons) {
    super(parent, "About", true);
    setResizable(false);
    this.icons = icons;
    // The parent must be a MainFrame; any other Frame makes this cast throw ClassCastException.
    this.parent = (MainFrame) parent;
    this.parent.setAboutDialog(this);
    createComponents();
    layoutComponents();
    pack();
  }

  private void createComponents() {
    title = new JLabel("TimeZoneConverter");
    title.setForeground(Color.WHITE);

    title.setFont(title.getFont().deriveFont(18F));

    version = new JLabel("Version 1.0.0");
    version.setForeground(Color.WHITE);
    // Size is derived first and bold second, so the label ends up 16 point bold.
    version.setFont(version.getFont().deriveFont(16F).deriveFont(Font.BOLD));
    // Placeholder text; setBuildDate replaces the whole label text, so the "Built on " prefix does
    // not survive.
    buildDate = new JLabel("Built on ");
    buildDate.setForeground(Color.WHITE);

    licenseText = new JTextArea();
    licenseText.setEditable(false);
    // Fifteen rows by 45 columns fix the area's preferred size, which pack uses when sizing the
    // dialog.
    licenseText.setRows(15);
    licenseText.setColumns(45);
    licenseText.setBackground(Color.LIGHT_GRAY);
    okButton = new GradientButton("Ok");
    okButton.setIcon(icons.getOk());
  }

  private void layoutComponents() {
    Container contentPane = new GradientPanel();
    setContentPane(contentPane);

    GroupLayout layout = new GroupLayout(contentPane);
    contentPane.setLayout(layout);

    JScrollPane scrollPane = new JScrollPane(licenseText);
    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

    // Automatic gaps add spacing between components and around the container edge, and hidden
    // components take no space.
    layout.setAutocreateGaps(true);
    layout.setAutocreateContainerGaps(true);
    layout.setHonorsVisibility(true);
    // All components are centred in one column; the numeric entries are gaps that exist only in
    // this horizontal group.
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.CENTER)
            .add(title)
            .add(version)
            .add(buildDate)
            .add(80)
            .add(scrollPane)
            .add(30)
            .add(okButton)
    );

    layout.setVerticalGroup(
        layout.createSequentialGroup()
            .add(title)
            .add(version)
            .add(buildDate)
            .add(scrollPane)
            .add(okButton)
    );
  }

  public void setLicenseText(String text) {
    licenseText.setText(text);
  }

  public void setVersion(String version) {
    this.version.setText(version);
  }

  public void setBuildDate(String date) {
    this.buildDate.setText(date);
  }

  public void addActionListener(ActionListener listener) {
    okButton.addActionListener(listener);
  }

  public void removeActionListener(ActionListener listener) {
    okButton.removeActionListener(listener);
  }

}
