/*
 * Connects the menu to the main window and the settings model. Listeners registered in the
 * constructor turn menu clicks and checkbox changes into calls on MainView and MainModel.
 * afterConstructed must run after construction, so the listeners already exist when the loaded
 * settings are pushed into the checkboxes.
 */
package org.galbelor.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.galbelor.AbstractManager;
import org.galbelor.menu.Item;
import org.galbelor.menu.MenuView;

public class MainManager extends AbstractManager {
	private final MainView view;
	private final MainModel model;
	
	public MainManager(
			MainView view, 
			MenuView menuView,
			MainModel model) {
		
		super(menuView);
		this.view = view;
		this.model = model;
		
		registerListeners();
	}
	
	/**
	 * Enables the translucency items only where the platform supports translucency, then loads the
	 * saved settings; the load step then enables or disables the opacity item again based on the
	 * loaded translucent flag.
	 */
	public void afterConstructed() {
		menuView.setEnabled(Item.TRANSLUCENT, view.isTranslucencySupported());
		menuView.setEnabled(Item.OPACITY_LEVEL, view.isTranslucencySupported());
		whenLoadClicked();
	}
	
	@Override
	protected void whenLoadClicked() {
		// The model is loaded before the checkboxes are set because setting a checkbox fires its
		// item listener when the state changes, and the translucent listener reads the opacity
		// level from the model.
		model.loadSettings();
		
		menuView.setState(Item.ALWAYS_ON_TOP, model.isAlwaysOnTop());
		menuView.setState(Item.TRANSLUCENT, model.isTranslucent());
		menuView.setEnabled(Item.OPACITY_LEVEL, model.isTranslucent());		
	}
	
	@Override
	protected void whenLoadDefaultsClicked() {
		model.loadDefaultSettings();
		
		menuView.setState(Item.ALWAYS_ON_TOP, model.isAlwaysOnTop());
		menuView.setState(Item.TRANSLUCENT, model.isTranslucent());
		menuView.setEnabled(Item.OPACITY_LEVEL, model.isTranslucent());		
	}
	
	@Override
	protected void whenSaveClicked() {
		model.saveSettings();
	}
	
	private void whenOpacityLevelClicked() {
		view.showOpacityLevelDialog();
	}
	
	private void whenAboutClicked() {
		view.showAboutDialog();
	}
	
	private void whenExitClicked() {
		view.close();
	}
	
	private void whenAlwaysOnTopMenuItemClicked(int stateChange) {
		boolean isAlwaysOnTop = stateChange == ItemEvent.SELECTED;
		view.setAlwaysOnTop(isAlwaysOnTop);
		model.setAlwaysOnTop(isAlwaysOnTop);
	}
	
	private void whenTranslucentMenuItemClicked(int stateChange) {
		// The window is treated as opaque when the box is cleared or translucency is unsupported.
		// For example, ticked with a stored level of 0.6, it applies 0.6 and enables the opacity
		// item; cleared, it applies 1.0 and disables that item.
		boolean makeTranslucent = stateChange == ItemEvent.SELECTED && view.isTranslucencySupported();
		float level = 1f;
		if(makeTranslucent) {
			level = model.getOpacityLevel();
		}
		view.setOpacityLevel(level);
		menuView.setEnabled(Item.OPACITY_LEVEL, makeTranslucent);
		model.setTranslucent(makeTranslucent);
	}
	
	private void registerListeners() {
		menuView.addActionListener(Item.OPACITY_LEVEL, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				whenOpacityLevelClicked();
			}
		});
		
		menuView.addActionListener(Item.ABOUT, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				whenAboutClicked();
			}
		});
		
		menuView.addActionListener(Item.EXIT, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				whenExitClicked();
			}
		});
		
		menuView.addItemListener(Item.ALWAYS_ON_TOP, new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				whenAlwaysOnTopMenuItemClicked(e.getStateChange());
			}
		});
		
		menuView.addItemListener(Item.TRANSLUCENT, new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				whenTranslucentMenuItemClicked(e.getStateChange());
			}
		});
	}
}
