/*
 * Modal dialog for picking an opacity percentage with a slider, and reporting what the user does
 * as property change events. Moving the slider fires PROP_SLIDER_LEVEL with the new value. Calling
 * setVisible fires PROP_VISIBLE before the dialog is shown or hidden, so a listener can sync the
 * slider before it appears. The OK and Cancel buttons only expose listener hooks; the dialog
 * itself does not react to them. setOpacityLevel passes the level on to the owner frame.
 */
package org.galbelor.opacity.level;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;
import org.galbelor.gui.GradientButton;
import org.galbelor.gui.GradientPanel;
import org.galbelor.main.MainFrame;
import org.galbelor.util.Icons;

public class OpacityLevelDialog extends JDialog implements OpacityLevelView {
    private static final long serialVersionUID = -3687459527608748785L;
    
    private JLabel instructionsLabel;
    private JSlider slider;
    private JButton okButton;
    private JButton cancelButton;
    
    /**
     * The owner cast to MainFrame, so the constructor throws ClassCastException for any other
     * Frame.
     */
    private final MainFrame parent;
    private final Icons icons;
    
    public OpacityLevelDialog(Frame owner, Icons icons) {
        super(owner, "Set Opacity Level", true);
        
        // Get the parent, MainFrame
        this.parent = (MainFrame)owner;
        // This runs before createComponents, so the slider and buttons are still null when the
        // dialog is handed to the parent.
        this.parent.setOpacityLevelDialog(this);
        
        this.icons = icons;
        
        createComponents();
        layoutComponents();
        
        pack();
    }
    
    private void createComponents() {
        instructionsLabel = new JLabel(
            "<html>Use the slider below to change the opacity level.<p>" +
            "100% = completely solid, and 0% = completely transparent.</p></html>");
        
        instructionsLabel.setForeground(Color.WHITE);
        
        // Range 25 to 100 percent; JSlider starts at the midpoint, (25+100)/2 = 62, until
        // setSliderValue is called.
        slider = new JSlider(25, 100);
        slider.setOpaque(false);
        slider.setForeground(Color.WHITE);
        
        slider.setMinorTickSpacing(5);
        // Counting from the minimum, major ticks and labels fall at 25, 50, 75 and 100, with minor
        // ticks every 5.
        slider.setMajorTickSpacing(25);
        
        slider.setPaintLabels(true);
        slider.setPaintTicks(true);
        
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent event) {
                JSlider source = (JSlider)event.getSource();
                // An old value of -1 can never equal a value in 25..100, so the event is never
                // dropped as unchanged, and every step of a drag is reported.
                firePropertyChange(PROP_SLIDER_LEVEL, -1, source.getValue());
            }
        });
        
        okButton = new GradientButton("Ok");
        okButton.setIcon(icons.getOk());
        
        cancelButton = new GradientButton("Cancel");
        cancelButton.setIcon(icons.getCancel());
    }
    
    private void layoutComponents() {
        Container contentPane = new GradientPanel();
        setContentPane(contentPane);
        GroupLayout layout = new GroupLayout(contentPane);
        contentPane.setLayout(layout);
        
        layout.setAutocreateGaps(true);
        layout.setAutocreateContainerGaps(true);
        layout.setHonorsVisibility(true);
        
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.CENTER)
                .add(instructionsLabel)
                .add(slider)
                .add(layout.createSequentialGroup()
                    .add(okButton)
                    .add(cancelButton)));
        
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .add(instructionsLabel)
                .add(slider)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(okButton)
                    .add(cancelButton)));
    }
    
    @Override
    public void setVisible(boolean visible) {
        // Reading the state before the change means asking for the current state fires no event:
        // the boolean firePropertyChange skips equal values.
        boolean oldValue = super.isVisible();
        // Fired before super.setVisible, because for a modal dialog setVisible(true) blocks until
        // the dialog is hidden, and listeners would otherwise hear of the show only after it
        // closed.
        firePropertyChange(PROP_VISIBLE, oldValue, visible);
        pack();
        // Repacked and re-centred over the parent on each call, so size and position follow any
        // changed content.
        setLocationRelativeTo(parent);
        super.setVisible(visible);
    }
    
    public void addCancelButtonActionListener(ActionListener listener) {
        cancelButton.addActionListener(listener);
    }
    
    public void addOkButtonActionListener(ActionListener listener) {
        okButton.addActionListener(listener);
    }
    
    public int getSliderValue() {
        return slider.getValue();
    }
    
    public void removeCancelButtonActionListener(ActionListener listener) {
        cancelButton.removeActionListener(listener);
    }
    
    public void removeOkButtonActionListener(ActionListener listener) {
        okButton.removeActionListener(listener);
    }
    
    /**
     * Takes a fraction rather than the slider's percentage, e.g. 0.62 for a slider value of 62.
     */
    public void setOpacityLevel(float level) {
        parent.setOpacityLevel(level);
    }
    
    public void setSliderValue(int level) {
        slider.setValue(level);
    }
}
