/*
 * Declares getting, setting, loading, default-loading, saving and validating a pattern string.
 */
package org.galbelor.patterneditor;

public interface PatternEditorModel {
    public String getPattern();
    public void setPattern(String pattern);
    
    public String loadPattern();
    public String loadDefaultPattern();
    public void savePattern();
    
    public boolean isValidPattern(String pattern);
}
