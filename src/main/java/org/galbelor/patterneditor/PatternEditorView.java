/*
 * Contract the pattern controller uses to drive its view. The controller gets and sets the pattern
 * text, enables Apply, and shows or clears errors. Action listeners receive Apply clicks, and
 * property listeners receive PROP_PATTERN events whose new value is the pattern String.
 */
package org.galbelor.patterneditor;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

public interface PatternEditorView {
    public static final String PROP_PATTERN = "pattern";
    
    public String getPattern();
    public void setPattern(String pattern);
    
    public void setApplyButtonEnabled(boolean enabled);
    public void showError(String error);
    public void clearError();
    
    public void addActionListener(ActionListener listener);
    public void removeActionListener(ActionListener listener);
    
    public void addPropertyChangeListener(PropertyChangeListener listener);
    public void removePropertyChangeListener(PropertyChangeListener listener);
}
