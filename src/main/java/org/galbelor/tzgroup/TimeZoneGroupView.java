package org.galbelor.tzgroup;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import org.galbelor.tzdisplay.TimeZoneDisplayView;

/**
 * A view which can display and modify a group of TimeZones.
 */
public interface TimeZoneGroupView {

   /** Name of the property for the current TimeZone ID property. */
   String PROP_TIME_ZONE_ID = "timeZoneId";

   /**
    * @return the current TimeZone ID
    */
   String getTimeZoneId();
   /**
    * Sets the current TimeZone ID.
    * @param id the id
    */
   void setTimeZoneId(String id);
   /**
    * Shows an error message.
    * @param message the error message
    */
   void showError(String message);
   /**
    * Clears the error message.
    */
   void clearError();
   /**
    * @return whether the Add button is enabled
    */
   boolean isAddButtonEnabled();
   /**
    * Sets the enabled state of the add button.
    * @param enabled whether the button is to be enabled or disabled
    */
   void setAddButtonEnabled(boolean enabled);
   /**
    * Adds a TimeZoneDisplay.
    * @param tzDisplayView the TimeZoneDisplayView to be added
    */
   void addTimeZoneDisplay(TimeZoneDisplayView tzDisplayView);
   /**
    * Adds an ActionListener.
    * @param listener the listener
    */
   void addActionListener(ActionListener listener);
   /**
    * Removes an ActionListener.
    * @param listener the listener
    */
   void removeActionListener(ActionListener listener);
   /**
    * Adds a PropertyChangeListener.
    * @param listener the PropertyChangeListener
    */
   void addPropertyChangeListener(PropertyChangeListener listener);
   /**
    * Removes a PropertyChangeListener.
    * @param listener the PropertyChangeListener
    */
   void removePropertyChangeListener(PropertyChangeListener listener);
   /**
    * Adds a TimeZoneRemoveListener.
    * @param listener the TimeZoneRemoveListener
    */
   void addTimeZoneRemoveListener(TimeZoneRemoveListener listener);
   /**
    * Removes a TimeZoneRemoveListener.
    * @param listener the TimeZoneRemoveListener
    */
   void removeTimeZoneRemoveListener(TimeZoneRemoveListener listener);
}
