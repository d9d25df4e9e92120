/*
 * Menu abstraction keyed by Item constants, letting managers enable entries, read or set checkbox
 * states and attach listeners without touching Swing components.
 */
package org.galbelor.menu;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

public interface MenuView {
	void setState(Item menuItem, boolean checkBoxMenuState);
	boolean getState(Item menuItem);
	void setEnabled(Item menuItem, boolean enabled);
	void addActionListener(Item menuItem, ActionListener listener);
	void removeActionListener(Item menuItem, ActionListener listener);
	void addItemListener(Item menuItem, ItemListener listener);
	void removeItemListener(Item menuItem, ItemListener listener);
}
