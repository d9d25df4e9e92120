package org.galbelor.tzgroup;

import java.util.List;

import org.galbelor.tzdisplay.TimeZoneDisplayView;

/**
 * Model for time zone display views.
 */
public interface TimeZoneGroupModel {

   /**
    * Creates a TimeZoneDisplayView for a given TimeZone ID.
    * @param timeZoneId a TimeZone ID
    * @return display view for the given TimeZone ID
    */
   TimeZoneDisplayView createTimeZoneDisplay(String timeZoneId);
   /**
    * Removes a TimeZoneDisplayView.
    * @param remove the display view to be removed
    */
   void removeTimeZoneDisplay(TimeZoneDisplayView remove);
   /**
    * Whether the given ID is a valid TimeZone ID.
    * @param timeZoneId a TimeZone ID
    * @return whether the TimeZone ID is valid
    */
   boolean isValidTimeZoneId(String timeZoneId);
   /**
    * The IDs saved in AppPrefs.
    * @return the saved IDs
    */
   List<String> getSavedTimeZoneIds();
   /**
    * The IDs in the current group.
    * @return the current IDs
    */
   List<String> getCurrentTimeZoneIds();
   /**
    * Saves the current TimeZone IDs.
    */
   void saveCurrentTimeZoneIds();
}
