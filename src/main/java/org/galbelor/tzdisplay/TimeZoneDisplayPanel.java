/*
 * Swing version of the view. A row holds a read-only bold zone name, an editable date/time field,
 * a Convert button and an icon-only close button, with an error label above it. Every insert into
 * or removal from the field's document fires a PROP_DATE_TIME property change carrying the whole
 * text. Listener add and remove calls go to the matching buttons, and close takes the panel out of
 * its parent.
 */
package org.galbelor.tzdisplay;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.galbelor.gui.GradientButton;
import org.galbelor.util.Icons;

public class TimeZoneDisplayPanel extends JPanel implements TimeZoneDisplayView {

    /**
	 * The serial version UID
	 */
	private static final long serialVersionUID = 3657329939645546577L;
	private JLabel errorLabel;
    /**
     * Despite its name, this is a borderless, non-editable text field 15 columns wide that acts as
     * a label.
     */
    private JTextField timeZoneAbbrevLabel;
    private JTextField dateTimeField;
    private JButton convertButton;
    private JButton closeButton;
    private final Icons icons;

    public TimeZoneDisplayPanel(Icons icons) {
        this.icons = icons;
        setOpaque(false);
        createComponents();
        layoutComponents();

        setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        // Set after layout so the preferred size reflects every component, which stops the panel
        // from shrinking below its content.
        setMinimumSize(getPreferredSize());
    }

    private void createComponents() {
        errorLabel = new JLabel(" ");
        errorLabel.setIcon(icons.getError());
        errorLabel.setForeground(Color.RED);

        timeZoneAbbrevLabel = new JTextField(15);
        timeZoneAbbrevLabel.setOpaque(false);
        // Pinning the minimum to the preferred size keeps the full 15 columns when space is tight.
        timeZoneAbbrevLabel.setMinimumSize(timeZoneAbbrevLabel.getPreferredSize());
        timeZoneAbbrevLabel.setBorder(BorderFactory.createEmptyBorder());
        timeZoneAbbrevLabel.setEditable(false);
        timeZoneAbbrevLabel.setFont(getFont().deriveFont(Font.BOLD));
        timeZoneAbbrevLabel.setForeground(Color.WHITE);

        convertButton = new GradientButton("Convert");
        convertButton.setIcon(icons.getCalc());

        closeButton = new JButton();
        closeButton.setBorder(null);
        closeButton.setContentAreaFilled(false);
        closeButton.setIcon(icons.getRemove());

        dateTimeField = new JTextField(17);
        dateTimeField.setFont(dateTimeField.getFont().deriveFont(Font.BOLD));
        // Capping the maximum at the preferred size stops the field from stretching across the
        // row.
        dateTimeField.setMaximumSize(dateTimeField.getPreferredSize());
        dateTimeField.getDocument().addDocumentListener(new DocumentListener() {
            // Attribute changes leave the text unchanged, so nothing is fired.
            public void changedUpdate(DocumentEvent event) { }

            public void insertUpdate(DocumentEvent event) {
                Document doc = event.getDocument();
                try {
                    // Passing null as the old value makes the event fire even when the text equals
                    // the last value sent. The whole text is sent, not only the inserted part.
                    firePropertyChange(PROP_DATE_TIME, null, doc.getText(0, doc.getLength()));
                } catch (BadLocationException e) {
                    // DocumentListener methods cannot throw checked exceptions, so the failure is
                    // wrapped in an unchecked one.
                    throw new RuntimeException(e.getMessage(), e);
                }
            }

            public void removeUpdate(DocumentEvent event) {
                Document doc = event.getDocument();
                try {
                    // Removals fire as well, so deleting characters is checked again.
                    // JTextField.setText also fires a removal and then an insertion.
                    firePropertyChange(PROP_DATE_TIME, null, doc.getText(0, doc.getLength()));
                } catch (BadLocationException e) {
                    throw new RuntimeException(e.getMessage(), e);
                }
            }
        });
    }


    private void layoutComponents() {
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutocreateGaps(true);
        // With visibility honoured, the hidden error label takes no vertical space, so clearError
        // collapses the panel to the single row.
        layout.setHonorsVisibility(true);

        // The error label spans the width above the row, and the row ends with a fixed 5-pixel gap
        // after the close button.
        layout.setHorizontalGroup(
                layout.createParallelGroup()
                .add(errorLabel)
                .add(layout.createSequentialGroup()
                        .add(timeZoneAbbrevLabel)
                        .add(dateTimeField)
                        .add(convertButton)
                        .add(closeButton)
                        .addPreferredGap(LayoutStyle.RELATED, 5, 5))
        );

        layout.setVerticalGroup(
                layout.createSequentialGroup()
                .add(errorLabel)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(timeZoneAbbrevLabel)
                        .add(dateTimeField)
                        .add(convertButton)
                        .add(GroupLayout.CENTER, closeButton))
        );



    }

    public void close() {
        // Requires a JComponent parent. Revalidating and repainting lets the remaining siblings
        // lay out again and redraws the space this panel leaves.
        JComponent parent = (JComponent) getParent();
        parent.remove(this);
        parent.revalidate();
        parent.repaint();
    }

    public void showError(String errorMessage) {
        errorLabel.setVisible(true);
        errorLabel.setText(errorMessage);
    }

    public void clearError() {
        // The text goes back to a single space while the label is hidden.
        errorLabel.setVisible(false);
        errorLabel.setText(" ");
    }

    public boolean isConvertEnabled() {
        return convertButton.isEnabled();
    }

    public void setConvertEnabled(boolean enabled) {
        convertButton.setEnabled(enabled);
    }

    public String getDateTime() {
        return dateTimeField.getText();
    }

    public void setDateTime(String date) {
        // Setting the text fires document events and so a PROP_DATE_TIME change, which means
        // updates from code are checked just like typing.
        dateTimeField.setText(date);
    }

    public String getTimeZoneName() {
        return timeZoneAbbrevLabel.getText();
    }

    public void setTimeZoneName(String timeZoneAbbrev) {
        timeZoneAbbrevLabel.setText(timeZoneAbbrev);
    }

    public void addConvertListener(ActionListener listener) {
        convertButton.addActionListener(listener);
    }

    public void removeConvertListener(ActionListener listener) {
        convertButton.removeActionListener(listener);
    }

    public void addCloseListener(ActionListener listener) {
        closeButton.addActionListener(listener);
    }

    public void removeCloseListener(ActionListener listener) {
        closeButton.removeActionListener(listener);
    }
}
