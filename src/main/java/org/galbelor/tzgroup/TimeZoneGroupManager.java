package org.galbelor.tzgroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.galbelor.AbstractManager;
import org.galbelor.AppPrefs;
import org.galbelor.menu.MenuView;
import org.galbelor.tzdisplay.TimeZoneDisplayView;

/**
 * Manager for a group of TimeZones.
 */
public class TimeZoneGroupManager extends AbstractManager {

   /** View for the time zone group. */
   private final TimeZoneGroupView view;

   /** Model for loading and saving time zones. */
   private final TimeZoneGroupModel model;

   /**
    * Creates a manager for a group of TimeZones.
    * @param aModel a model
    * @param aView a view
    * @param aMenuView the menu bar
    */
   public TimeZoneGroupManager(
         final TimeZoneGroupModel aModel,
         final TimeZoneGroupView aView,
         final MenuView aMenuView) {
      super(aMenuView);
      view = aView;
      model = aModel;
      registerListeners();
   }

   /**
    {@inheritDoc}
    */
   public void afterConstructed() {
      // Load any existing time zones.
      whenLoadClicked();
      // Disable the Add button until the user has entered a valid Time Zone ID.
      view.setAddButtonEnabled(false);
   }

   /**
    * The text is not checked again here. Add relies on the button being enabled only while
    * whenTimeZoneIdChanged accepts the ID.
    */
   private void whenAddButtonClicked() {
      final String timeZoneId = view.getTimeZoneId();
      final TimeZoneDisplayView tzDisplayView = model.createTimeZoneDisplay(timeZoneId);
      // Clearing the field afterwards fires an ID change with "", which disables Add again.
      view.addTimeZoneDisplay(tzDisplayView);
      // Clear the text field.
      view.setTimeZoneId("");
   }

   private void whenTimeZoneIdChanged(final String timeZoneId) {
      // Empty input is not an error: any message is cleared and only Add is disabled.
      if ("".equals(timeZoneId)) {
         view.clearError();
         view.setAddButtonEnabled(false);
      } else if (model.isValidTimeZoneId(timeZoneId)) {
         view.clearError();
         view.setAddButtonEnabled(true);
      } else {
         view.showError("Invalid TimeZone ID");
         view.setAddButtonEnabled(false);
      }
   }

   private void whenTimeZoneDisplayRemoved(final TimeZoneDisplayView tzDisplayView) {
       model.removeTimeZoneDisplay(tzDisplayView);
   }

   /**
    {@inheritDoc}
    */
   @Override
   protected void whenLoadClicked() {
      // Saved zones are appended to the displays already shown, so loading twice shows each saved
      // zone twice.
      final List<String> ids = model.getSavedTimeZoneIds();
      for (final String id : ids) {
         final TimeZoneDisplayView tzDisplayView = model.createTimeZoneDisplay(id);
         view.addTimeZoneDisplay(tzDisplayView);
      }
   }

   /**
    {@inheritDoc}
    */
   @Override
   protected void whenLoadDefaultsClicked() {
      // Defaults are appended in the same way; existing displays stay.
      for (final String id : AppPrefs.DEFAULT_IDs) {
         final TimeZoneDisplayView tzDisplayView = model.createTimeZoneDisplay(id);
         view.addTimeZoneDisplay(tzDisplayView);
      }
   }

   /**
    {@inheritDoc}
    */
   @Override
   protected void whenSaveClicked() {
      model.saveCurrentTimeZoneIds();
   }

   private void registerListeners() {
      view.addActionListener(new ActionListener() {
         public void actionPerformed(final ActionEvent event) {
            whenAddButtonClicked();
         }
      });
      view.addPropertyChangeListener(new PropertyChangeListener() {
         public void propertyChange(final PropertyChangeEvent event) {
            // The panel fires this property with a null old value on every insert or removal, so
            // each keystroke is checked.
            if (TimeZoneGroupView.PROP_TIME_ZONE_ID.equals(event.getPropertyName())) {
               whenTimeZoneIdChanged((String) event.getNewValue());
            }
         }
      });
      view.addTimeZoneRemoveListener(new TimeZoneRemoveListener() {
            public void timeZoneRemoved(final TimeZoneDisplayView removed) {
                // Keeps the model's list in step when a display is taken out of the view.
                whenTimeZoneDisplayRemoved(removed);
            }
         });
   }
}
