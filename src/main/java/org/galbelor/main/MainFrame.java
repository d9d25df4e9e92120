/*
 * Builds the application window: a gradient background holding a pattern editor and a time zone
 * add panel side by side, above a time zone group panel, all supplied by the caller. It serves
 * MainView partly through JFrame's own setAlwaysOnTop. It hands opacity work to AWTUtilities and
 * gets the opacity and about dialogs later through setters.
 */
package org.galbelor.main;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.galbelor.about.AboutView;
import org.galbelor.gui.GradientPanel;
import org.galbelor.opacity.level.OpacityLevelView;
import org.galbelor.patterneditor.PatternEditorPanel;
import org.galbelor.tzgroup.TimeZoneGroupPanel;
import org.galbelor.util.AWTUtilities;
import org.galbelor.util.Icons;

public class MainFrame extends JFrame implements MainView {
	private static final long serialVersionUID = 3428825644451436966L;
	
	private final TimeZoneGroupPanel timeZoneGroupPanel;
	private final JPanel addTimeZonePanel;
	
	private final PatternEditorPanel patternEditorPanel;
	
	private final AWTUtilities awtUtils;
	
	private OpacityLevelView opacityLevelDialog;
	private AboutView aboutDialog;
	
	public MainFrame(TimeZoneGroupPanel timeZoneGroupPanel, PatternEditorPanel patternEditorPanel,
			JMenuBar mainMenu, AWTUtilities awtUtils, Icons icons) {
		super("TimeZoneConverter");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.timeZoneGroupPanel = timeZoneGroupPanel;
		// The add panel comes from the group panel but is placed on the top row beside the pattern
		// editor, not inside the group panel's area.
		this.addTimeZonePanel = timeZoneGroupPanel.getAddPanel();
		this.patternEditorPanel = patternEditorPanel;
		this.awtUtils = awtUtils;
		setIconImages(icons.getClocks());
		setJMenuBar(mainMenu);
		layoutComponents();
		
		// Packing sizes the frame to its layout first; that preferred size then becomes the
		// minimum, so the user cannot shrink the window below it.
		pack();
		setMinimumSize(getPreferredSize());
		
		setLocationByPlatform(true);
	}
	
	private void layoutComponents() {
		Container contentPane = new GradientPanel();
		setContentPane(contentPane);
		
		GroupLayout layout = new GroupLayout(contentPane);
		contentPane.setLayout(layout);
		
		layout.setAutocreateContainerGaps(true);
		layout.setAutocreateGaps(true);
		layout.setHorizontalGroup(layout.createParallelGroup()
				.add(layout.createSequentialGroup()
						.add(patternEditorPanel)
						.add(addTimeZonePanel))
				.add(timeZoneGroupPanel));
		layout.setVerticalGroup(layout.createSequentialGroup()
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
						.add(patternEditorPanel)
						.add(addTimeZonePanel))
				.add(timeZoneGroupPanel));

	}
	
	public void setOpacityLevelDialog(OpacityLevelView opacityLevelDialog) {
		this.opacityLevelDialog = opacityLevelDialog;
	}
	
	public void showOpacityLevelDialog() {
		// The dialog is optional; until the setter supplies one, a show request does nothing.
		if(opacityLevelDialog != null) {
			opacityLevelDialog.setVisible(true);
		}
	}
	
	public void setAboutDialog(AboutView aboutView) {
		this.aboutDialog = aboutView;
	}
	
	public void showAboutDialog() {
		if(aboutDialog != null) {
			aboutDialog.setVisible(true);
		}
	}
	
	/**
	 * Ends the whole JVM with status 0, the same result as the EXIT_ON_CLOSE set for the close
	 * button.
	 */
	public void close() {
		System.exit(0);
	}
	
	public void setOpacityLevel(float level) {
		awtUtils.setWindowOpacity(this, level);
	}
	
	public boolean isTranslucencySupported() {
		return awtUtils.isTranslucencySupported();
	}
}
