/*
 * Connects the save, load and load-defaults menu items to overridable hooks. The constructor
 * registers one listener per item on the menu view, each forwarding clicks to its hook, and
 * unregisterListeners detaches those same instances.
 */
package org.galbelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.galbelor.menu.Item;
import org.galbelor.menu.MenuView;

/**
 * Shares common manager logic such as adding listeners to the settings save/load menu items.
 */
public abstract class AbstractManager {
  protected final MenuView menuView;
  private ActionListener saveListener;
  private ActionListener loadListener;
  /**
   * Listeners are kept in fields so unregisterListeners can hand the identical objects back to the
   * menu view for removal.
   */
  private ActionListener loadDefaultsListener;

  public AbstractManager(MenuView menuView) {
    this.menuView = menuView;
    registerListeners();
  }

  /**
   * Empty by default; subclasses override only the hooks they need.
   */
  protected void whenSaveClicked() {
  }

  protected void whenLoadClicked() {
  }

  protected void whenLoadDefaultsClicked() {
  }

  /**
   * Runs inside the base constructor, before subclass fields are set; the hooks are only reached
   * later, when a menu item is clicked.
   */
  private void registerListeners() {
    saveListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        whenSaveClicked();
      }
    };
    menuView.addActionListener(Item.SAVE_SETTINGS, saveListener);

    loadListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        whenLoadClicked();
      }
    };
    menuView.addActionListener(Item.LOAD_SETTINGS, loadListener);

    loadDefaultsListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        whenLoadDefaultsClicked();
      }
    };
    menuView.addActionListener(Item.LOAD_DEFAULTS, loadDefaultsListener);
  }

  protected void unregisterListeners() {
    menuView.removeActionListener(Item.SAVE_SETTINGS, saveListener);
    menuView.removeActionListener(Item.LOAD_SETTINGS, loadListener);
    menuView.removeActionListener(Item.LOAD_DEFAULTS, loadDefaultsListener);
  }

}
