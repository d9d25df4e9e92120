/*
 * Identifiers for each menu entry that a MenuView can address.
 */
package org.galbelor.menu;

public enum Item {
	LOAD_SETTINGS,
	SAVE_SETTINGS,
	LOAD_DEFAULTS,
	EXIT,
	ALWAYS_ON_TOP,
	TRANSLUCENT,
	OPACITY_LEVEL,
	ABOUT;
}
