/*
 * Builds the File, View and Help menus and exposes their items through MenuView, so callers
 * address items by Item constant rather than by Swing reference. The private getItem switch is the
 * one lookup that every MenuView method goes through, so a new Item constant needs a matching
 * field and case there. Only the always-on-top and translucent entries are checkboxes, so the
 * state methods work only for those two constants.
 */
package org.galbelor.menu;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.galbelor.util.Icons;

public class MainMenuBar extends JMenuBar implements MenuView {
	private static final long serialVersionUID = -177582530530371746L;
	private final JMenuItem loadSettingsItem;
	private final JMenuItem saveSettingsItem;
	private final JMenuItem loadDefaultsItem;
	private final JMenuItem exitItem;
	private final JCheckBoxMenuItem alwaysOnTopItem;
	private final JCheckBoxMenuItem translucentItem;
	private final JMenuItem setOpacityLevelItem;
	private final JMenuItem aboutItem;
	
	public MainMenuBar(Icons icons) {
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		// JMenu.add(String) creates the item and returns it, so the constructor can keep the
		// reference for later lookup.
		loadSettingsItem = fileMenu.add("Load Settings");
		loadSettingsItem.setIcon(icons.getLoad());
		loadSettingsItem.setMnemonic(KeyEvent.VK_L);
		loadSettingsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
		saveSettingsItem = fileMenu.add("Save Settings");
		saveSettingsItem.setIcon(icons.getSave());
		saveSettingsItem.setMnemonic(KeyEvent.VK_S);
		saveSettingsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		loadDefaultsItem = fileMenu.add("Load Default Settings");
		loadDefaultsItem.setIcon(icons.getReload());
		loadDefaultsItem.setMnemonic(KeyEvent.VK_D);
		fileMenu.addSeparator();
		exitItem = fileMenu.add("Exit");
		exitItem.setIcon(icons.getExit());
		exitItem.setMnemonic(KeyEvent.VK_X);
		add(fileMenu);
		
		JMenu viewMenu = new JMenu("View");
		viewMenu.setMnemonic(KeyEvent.VK_V);
		alwaysOnTopItem = new JCheckBoxMenuItem("Always On Top");
		alwaysOnTopItem.setIcon(icons.getTop());
		alwaysOnTopItem.setMnemonic(KeyEvent.VK_A);
		// Mnemonic A works while the View menu is open, and Ctrl+O toggles the checkbox without
		// opening the menu.
		alwaysOnTopItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		viewMenu.add(alwaysOnTopItem);
		translucentItem = new JCheckBoxMenuItem("Translucent");
		translucentItem.setIcon(icons.getTranslucent());
		translucentItem.setMnemonic(KeyEvent.VK_T);
		translucentItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
		viewMenu.add(translucentItem);
		viewMenu.addSeparator();
		setOpacityLevelItem = viewMenu.add("Set Opacity Level");
		setOpacityLevelItem.setIcon(icons.getSettings());
		setOpacityLevelItem.setMnemonic(KeyEvent.VK_L);
		add(viewMenu);
		
		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic(KeyEvent.VK_H);
		aboutItem = helpMenu.add("About");
		aboutItem.setIcon(icons.getHelp());
		aboutItem.setMnemonic(KeyEvent.VK_A);
		// F1 with no modifier opens About; Load Default Settings, Exit and Set Opacity Level have
		// mnemonics but no accelerator.
		aboutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		add(helpMenu);

	}
	
	/*
	 * Maps a menu identifier to its concrete menu item.
	 */
	private JMenuItem getItem(Item menuItem) {
		// Every Item constant has a case, so no current constant reaches the default branch; a
		// null argument throws NullPointerException when the switch evaluates it.
		switch(menuItem) {
		case LOAD_SETTINGS:
			return loadSettingsItem;
		case SAVE_SETTINGS:
			return saveSettingsItem;
		case LOAD_DEFAULTS:
			return loadDefaultsItem;
		case EXIT:
			return exitItem;
		case ALWAYS_ON_TOP:
			return alwaysOnTopItem;
		case TRANSLUCENT:
			return translucentItem;
		case OPACITY_LEVEL:
			return setOpacityLevelItem;
		case ABOUT:
			return aboutItem;
		default:
			return null;
		}
	}
	
	@Override
	public void setEnabled(Item menuItem, boolean enabled) {
		getItem(menuItem).setEnabled(enabled);
	}
	
	/**
	 * Casts to JCheckBoxMenuItem, so it accepts only ALWAYS_ON_TOP or TRANSLUCENT and throws
	 * ClassCastException for other items; a changed state fires the item's ItemListeners.
	 */
	@Override
	public void setState(Item menuItem, boolean checkBoxMenuState) {
		((JCheckBoxMenuItem)getItem(menuItem)).setState(checkBoxMenuState);
	}
	
	@Override
	public boolean getState(Item menuItem) {
		return ((JCheckBoxMenuItem)getItem(menuItem)).getState();
	}
	
	/**
	 * Listeners attach directly to the Swing item, so they run on the event dispatch thread when
	 * the item fires.
	 */
	@Override
	public void addActionListener(Item menuItem, ActionListener listener) {
		getItem(menuItem).addActionListener(listener);
	}
	
	@Override
	public void addItemListener(Item menuItem, ItemListener listener) {
		getItem(menuItem).addItemListener(listener);
	}
	
	@Override
	public void removeActionListener(Item menuItem, ActionListener listener) {
		getItem(menuItem).removeActionListener(listener);
	}
	
	@Override
	public void removeItemListener(Item menuItem, ItemListener listener) {
		getItem(menuItem).removeItemListener(listener);
	}
}
