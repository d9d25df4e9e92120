/*
 * Holds the window's always-on-top, translucency and opacity settings in memory and copies them to
 * or from AppPrefs on request. The setters change only memory, so nothing is stored until
 * saveSettings runs.
 */
package org.galbelor.main;

import org.galbelor.AppPrefs;
import org.galbelor.opacity.level.OpacityLevelModel;

/**
 * It also implements OpacityLevelModel, so both interfaces read and write the same opacityLevel
 * field on one instance.
 */
public class DefaultMainModel implements MainModel, OpacityLevelModel {
	private final AppPrefs prefs;
	private boolean alwaysOnTop;
	private boolean translucent;
	private float opacityLevel;
	
	public DefaultMainModel(AppPrefs prefs) {
		this.prefs = prefs;
	}
	
	@Override
	public boolean isAlwaysOnTop() {
		return alwaysOnTop;
	}
	
	@Override
	public void setAlwaysOnTop(boolean alwaysOnTop) {
		this.alwaysOnTop = alwaysOnTop;
	}
	
	@Override
	public boolean isTranslucent() {
		return translucent;
	}
	
	@Override
	public void setTranslucent(boolean translucent) {
		this.translucent = translucent;
	}
	
	@Override
	public float getOpacityLevel() {
		return opacityLevel;
	}
	
	@Override
	public void setOpacityLevel(float opacityLevel) {
		this.opacityLevel = opacityLevel;
	}
	
	@Override
	public void loadSettings() {
		alwaysOnTop = prefs.isAlwaysOnTop();
		translucent = prefs.isTranslucent();
		opacityLevel = prefs.getOpacityLevel();
	}
	
	@Override
	public void loadDefaultSettings() {
		// This resets only the in-memory values; the stored preferences keep their old values
		// until the next save.
		alwaysOnTop = AppPrefs.DEFAULT_ALWAYS_ON_TOP;
		translucent = AppPrefs.DEFAULT_TRANSLUCENT;
		opacityLevel = AppPrefs.DEFAULT_OPACITY_LEVEL;
	}
	
	@Override
	public void saveSettings() {
		prefs.setAlwaysOnTop(alwaysOnTop);
		prefs.setTranslucent(translucent);
		prefs.setOpacityLevel(opacityLevel);
	}
}
