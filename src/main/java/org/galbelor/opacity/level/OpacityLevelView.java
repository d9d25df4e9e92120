/*
 * Contract the opacity controller uses to drive its dialog. Property events carry the slider value
 * and visibility changes. Button listeners report OK and Cancel.
 */
package org.galbelor.opacity.level;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

public interface OpacityLevelView {
    /**
     * Event key whose new value is an Integer slider percentage; PROP_VISIBLE's new value is a
     * Boolean.
     */
    public static final String PROP_SLIDER_LEVEL = "sliderLevel";
    public static final String PROP_VISIBLE = "visible";
    
    public void setVisible(boolean visible);
    public void setOpacityLevel(float level);
    public void setSliderValue(int level);
    public int getSliderValue();
    
    public void addOkButtonActionListener(ActionListener listener);
    public void removeOkButtonActionListener(ActionListener listener);
    
    public void addCancelButtonActionListener(ActionListener listener);
    public void removeCancelButtonActionListener(ActionListener listener);
    
    public void addPropertyChangeListener(PropertyChangeListener listener);
    public void removePropertyChangeListener(PropertyChangeListener listener);
}
