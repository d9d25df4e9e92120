package org.galbelor.opacity.level;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The model keeps the committed level while the slider previews on the window. OK commits the
 * slider level; Cancel or closing the dialog restores the model's level.
 */
public class OpacityLevelManager {
    private final OpacityLevelModel model;
    private final OpacityLevelView view;
    
    public OpacityLevelManager(OpacityLevelModel model, OpacityLevelView view) {
        this.model = model;
        this.view = view;
        registerListeners();
    }
    
    private void whenOkButtonClicked() {
        // Converts slider percent to a fraction, e.g. 75 becomes 0.75.
        model.setOpacityLevel(view.getSliderValue() / 100f);
        view.setVisible(false);
    }
    
    private void whenCancelButtonClicked() {
        view.setOpacityLevel(model.getOpacityLevel());
        view.setVisible(false);
    }
    
    private void whenSliderLevelChanged(int newLevel) {
        view.setOpacityLevel(newLevel / 100f);
    }
    
    private void whenVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // The cast truncates, e.g. 0.756 becomes 75.
            view.setSliderValue((int)(model.getOpacityLevel() * 100));
        }
        // On show, this is needed when the slider already held that value, because then
        // setSliderValue fires no change and no preview runs. Ok commits before hiding, so however
        // the dialog closes, the window drops any preview and shows the model's level.
        view.setOpacityLevel(model.getOpacityLevel());
    }
    
    private void registerListeners() {
        view.addOkButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                whenOkButtonClicked();
            }
        });
        
        view.addCancelButtonActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                whenCancelButtonClicked();
            }
        });
        
        view.addPropertyChangeListener(new PropertyChangeListener() {
            
            public void propertyChange(PropertyChangeEvent event) {
                if (OpacityLevelView.PROP_SLIDER_LEVEL.equals(event.getPropertyName())) {
                    whenSliderLevelChanged((Integer)event.getNewValue());
                }
                
                if (OpacityLevelView.PROP_VISIBLE.equals(event.getPropertyName())) {
                    whenVisibilityChanged((Boolean)event.getNewValue());
                }
            }
        });
    }
}
