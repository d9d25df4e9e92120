/*
 * Wires an OpacityLevelManager to a model and a dialog over a main frame whose AWTUtilities only
 * records opacity in a field, then checks that moving the slider sets the frame at once and that
 * closing the dialog's window restores the committed level.
 */
package org.galbelor.opacity.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JMenuBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.galbelor.JUtilAppPrefs;
import org.galbelor.WindowTestCase;
import org.galbelor.main.DefaultMainModel;
import org.galbelor.main.MainFrame;
import org.galbelor.patterneditor.PatternEditorPanel;
import org.galbelor.tzgroup.TimeZoneGroupPanel;
import org.galbelor.util.AWTUtilities;
import org.galbelor.util.Icons;
import org.junit.Test;

public class OpacityLevelManagerTest extends WindowTestCase {
	/**
	 * The opacity last set on the main frame; this JRE has no translucency to read it back from.
	 */
	private float frameOpacity = 1f;
	
	@Test
	public void closingTheDialogWindowRestoresTheCommittedLevel() throws Exception {
		Icons icons = new Icons();
		MainFrame frame = new MainFrame(new TimeZoneGroupPanel(icons), new PatternEditorPanel(icons),
				new JMenuBar(), new AWTUtilities() {
					// Reporting translucency as supported lets the dialog change the frame's
					// opacity, which set and get keep in frameOpacity.
					public boolean isTranslucencySupported() {
						return true;
					}
					public void setWindowOpacity(Window window, float opacity) {
						frameOpacity = opacity;
					}
					public float getWindowOpacity(Window window) {
						return frameOpacity;
					}
				}, icons);
		OpacityLevelDialog dialog = new OpacityLevelDialog(frame, icons);
		DefaultMainModel model = new DefaultMainModel(new JUtilAppPrefs());
		model.setOpacityLevel(0.6f);
		// The manager is not kept in a variable; the checks rely only on what its construction
		// wires.
		new OpacityLevelManager(model, dialog);
		
		// The modal dialog is shown later so this thread can wait for it, up to 200 polls of 20
		// ms.
		SwingUtilities.invokeLater(() -> frame.showOpacityLevelDialog());
		for(int i = 0; i < 200 && !dialog.isShowing(); i++) {
			Thread.sleep(20);
		}
		onEdt(() -> findAll(dialog, JSlider.class).get(0).setValue(30));
		assertEquals(0.3f, frameOpacity, 0f);
		// WINDOW_CLOSING acts like the title bar's close box, a path apart from the Ok and Cancel
		// buttons.
		onEdt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		
		assertFalse(dialog.isVisible());
		assertEquals(0.6f, model.getOpacityLevel(), 0f);
		assertEquals(0.6f, frameOpacity, 0f);
		onEdt(() -> frame.dispose());
	}
}
