/*
 * Swing panel for editing a date/time pattern. It has a text field, an Apply button, and a caption
 * row that shows either the field caption or an error message. Every insertion or removal in the
 * field's document fires PROP_PATTERN with the field's full text, so a listener can validate the
 * pattern as the user types. showError and clearError swap which label is visible, and the layout
 * honours visibility, so the hidden label takes no space. The Apply button's clicks are passed out
 * through addActionListener.
 */
package org.galbelor.patterneditor;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.jdesktop.layout.GroupLayout;
import org.galbelor.gui.GradientButton;
import org.galbelor.util.Icons;

public class PatternEditorPanel extends JPanel implements PatternEditorView {
    private static final long serialVersionUID = 5640178026740743384L;
    
    private JLabel errorLabel;
    private JLabel patternLabel;
    
    private JTextField patternField;
    private JButton applyButton;
    
    private final Icons icons;
    
    public PatternEditorPanel(Icons icons) {
        this.icons = icons;
        
        setOpaque(false);
        createComponents();
        layoutComponents();
    }
    
    private void createComponents() {
        // A single space rather than empty text gives the label a line of height; it stays visible
        // with its icon until showError or clearError runs.
        errorLabel = new JLabel(" ");
        errorLabel.setIcon(icons.getError());
        errorLabel.setForeground(Color.RED);
        
        applyButton = new GradientButton("Apply");
        applyButton.setIcon(icons.getApply());
        
        // Fifteen columns sets the preferred width that the next step locks in as the maximum.
        patternField = new JTextField(15);
        
        // Limit the field's maximum size to its preferred size so the layout
        // does not stretch it.
        patternField.setMaximumSize(patternField.getPreferredSize());
        
        patternField.getDocument().addDocumentListener(new DocumentListener() {
            // Text edits arrive through insertUpdate and removeUpdate, while changedUpdate reports
            // attribute changes, so it is left empty.
            public void changedUpdate(DocumentEvent event) {
            }
            
            public void insertUpdate(DocumentEvent event) {
                Document doc = event.getDocument();
                
                try {
                    // A null old value means the event is never dropped as unchanged. Replacing
                    // text, as setPattern does, removes and then inserts: setting "HH:mm" over
                    // "yyyy" fires "" and then "HH:mm". Listeners therefore see an empty pattern
                    // in between.
                    firePropertyChange(PatternEditorView.PROP_PATTERN,
                        null, doc.getText(0, doc.getLength()));
                }
                catch(BadLocationException e) {
                    // DocumentListener methods cannot throw the checked BadLocationException, so
                    // it is rethrown unchecked with its cause kept.
                    throw new RuntimeException(e.getMessage(), e);
                }
            }
            
            public void removeUpdate(DocumentEvent event) {
                Document doc = event.getDocument();
                
                try {
                    firePropertyChange(PatternEditorView.PROP_PATTERN,
                        null, doc.getText(0, doc.getLength()));
                }
                catch(BadLocationException e) {
                    throw new RuntimeException(e.getMessage(), e);
                }
            }
        });
        
        patternLabel = new JLabel("Date/Time Pattern:");
        patternLabel.setForeground(Color.WHITE);
        patternLabel.setVisible(true);
    }
    
    private void layoutComponents() {
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutocreateGaps(true);
        // With visibility honoured, hiding patternLabel in showError lets errorLabel take its
        // place instead of leaving a blank row.
        layout.setHonorsVisibility(true);
        
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .add(errorLabel)
                .add(patternLabel)
                .add(layout.createSequentialGroup()
                    .add(patternField)
                    .add(applyButton)));
        
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .add(errorLabel)
                .add(patternLabel)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(patternField)
                    .add(applyButton)));
    }
    
    public void showError(String error) {
        // Shown before the text is set, and patternLabel is hidden, so only the error occupies the
        // caption row.
        errorLabel.setVisible(true);
        errorLabel.setText(error);
        
        patternLabel.setVisible(false);
    }
    
    public void clearError() {
        errorLabel.setVisible(false);
        // Reset to a single space rather than empty, matching the text the label started with.
        errorLabel.setText(" ");
        
        patternLabel.setVisible(true);
    }
    
    public void setApplyButtonEnabled(boolean enabled) {
        applyButton.setEnabled(enabled);
    }
    
    /**
     * Returns the live field text, which may be a pattern the view has already marked invalid.
     */
    public String getPattern() {
        return patternField.getText();
    }
    
    public void setPattern(String pattern) {
        patternField.setText(pattern);
    }
    
    public void addActionListener(ActionListener listener) {
        applyButton.addActionListener(listener);
    }
    
    public void removeActionListener(ActionListener listener) {
        applyButton.removeActionListener(listener);
    }
}
