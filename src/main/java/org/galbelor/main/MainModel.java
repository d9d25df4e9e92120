/*
 * Window settings with in-memory accessors, plus operations to load them, reset them to defaults
 * and save them.
 */
package org.galbelor.main;

public interface MainModel {
	boolean isAlwaysOnTop();
	void setAlwaysOnTop(boolean alwaysOnTop);
	boolean isTranslucent();
	void setTranslucent(boolean translucent);
	float getOpacityLevel();
	void setOpacityLevel(float opacityLevel);
	
	void loadSettings();
	void loadDefaultSettings();
	void saveSettings();
}
