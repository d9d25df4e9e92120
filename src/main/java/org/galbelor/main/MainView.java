/*
 * Window operations the menu manager drives: dialogs, exit, stacking and opacity.
 */
package org.galbelor.main;

public interface MainView {
	void showOpacityLevelDialog();
	void showAboutDialog();
	void close();
	void setAlwaysOnTop(boolean alwaysOnTop);
	void setOpacityLevel(float level);
	boolean isTranslucencySupported();
	
}
