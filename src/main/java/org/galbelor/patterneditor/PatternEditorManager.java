package org.galbelor.patterneditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.galbelor.AbstractManager;
import org.galbelor.menu.MenuView;

/**
 * The controller that manages user-interaction with PatternEditorView and
 * getting and setting data into PatternEditorModel.
 */
public class PatternEditorManager extends AbstractManager {
    /** The model that provides and stores all data */
    private PatternEditorModel model;
    
    /** The view that represents the pattern editor */
    private PatternEditorView view;
    
    /**
     * Constructor.
     * 
     * @param model The model that provides and stores all data
     * @param view The view that represents the pattern editor 
     * @param menuView The menu view
     */
    public PatternEditorManager(
            PatternEditorModel model, PatternEditorView view,
            MenuView menuView) {
        
        super(menuView);
        this.model = model;
        this.view = view;
        // Listeners go on before afterConstructed loads a pattern, so that first load is validated
        // through the document events.
        registerListeners();
    }
    
    /**
     * Does the first-time loading of the pattern into the view.
     */
    public void afterConstructed() {
        whenLoadClicked();
    }
    
    /**
     * Called when the pattern is changed; queries the model to see if the
     * entered pattern is valid.
     * 
     * @param pattern The new pattern to check for validity
     */
    private void whenPatternChanged(String pattern) {
        if (model.isValidPattern(pattern)) {
            view.clearError();
            view.setApplyButtonEnabled(true);
        }
        else {
            // Disabling Apply keeps a pattern that failed isValidPattern from reaching the model
            // through the button.
            view.showError("Invalid date/time pattern");
            view.setApplyButtonEnabled(false);
        }
    }
    
    /**
     * Called when the apply button is clicked; applies the change to the model.
     */
    private void whenApplyButtonClicked() {
        // Only the model's current pattern changes here. savePattern is given no text, so an edit
        // that was never applied does not reach it.
        model.setPattern(view.getPattern());
    }
    
    /**
     * Called when the load menu option is clicked; loads the pattern into the view.
     */
    @Override
    protected void whenLoadClicked() {
        // Setting the text raises document events, so the loaded pattern is validated and Apply is
        // enabled or disabled just as for a typed one.
        view.setPattern(model.loadPattern());
    }
    
    /**
     * Called when the load-defaults menu option is clicked; loads the default
     * pattern into the view.
     */
    @Override
    protected void whenLoadDefaultsClicked() {
        view.setPattern(model.loadDefaultPattern());
    }
    
    /**
     * Called when the save menu option is clicked; saves the pattern.
     */
    @Override
    protected void whenSaveClicked() {
        model.savePattern();
    }
    
    /**
     * Register listeners on the view.
     */
    private void registerListeners() {
        view.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                whenApplyButtonClicked();
            }
        });
        
        view.addPropertyChangeListener(new PropertyChangeListener() {
            
            public void propertyChange(PropertyChangeEvent event) {
                if (PatternEditorView.PROP_PATTERN.equals(event.getPropertyName())) {
                    // The new value is the field's whole text, never a fragment.
                    whenPatternChanged((String)event.getNewValue());
                }
            }
        });
    }
}
