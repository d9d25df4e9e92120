package org.galbelor;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.junit.Before;

/**
 * Starts each test from empty preferences, which Surefire keeps under target/prefs, and finds the
 * components of a window.
 */
public abstract class WindowTestCase {
	@Before
	public void clearPreferences() throws BackingStoreException {
		Preferences.userNodeForPackage(JUtilAppPrefs.class).clear();
	}
	
	protected static void onEdt(Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
	}
	
	/**
	 * Every component of the type under root, in layout order.
	 */
	protected static <T> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for(Component child : root.getComponents()) {
			if(type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if(child instanceof Container) {
				found.addAll(findAll((Container)child, type));
			}
		}
		return found;
	}
}
