package org.galbelor.tzgroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.galbelor.AppPrefs;
import org.galbelor.factory.TimeZoneFactory;
import org.galbelor.tzdisplay.TimeZoneDisplayFactory;
import org.galbelor.tzdisplay.TimeZoneDisplayView;

/**
 * Default implementation of a {@link TimeZoneGroupModel}.
 * This class is responsible for creating new
 * {@link TimeZoneDisplayView}s and saving and loading lists of
 * TimeZone IDs from the AppPrefs.
 */
public class DefaultTimeZoneGroupModel implements TimeZoneGroupModel {

   /** Factory for creating TimeZone objects. */
   private final TimeZoneFactory tzFactory;

   /** Factory for creating TimeZone display views. */
   private final TimeZoneDisplayFactory displayFactory;

   /** Application preferences. */
   private final AppPrefs prefs;

   /** List of TimeZoneId/TimeZoneDisplayView pairs. */
   private final List<TimeZonePair> timeZonePairs;

   /** All TimeZone IDs known to the JRE. */
   private final Set<String> validTimeZoneIds;

   /**
    * Creates a new TimeZoneGroupModel.
    * @param aTZFactory factory for creating TimeZone objects
    * @param aDisplayFactory factory for creating TimeZoneDisplayView objects
    * @param aPrefs application preferences
    */
   public DefaultTimeZoneGroupModel(
         final TimeZoneFactory aTZFactory,
         final TimeZoneDisplayFactory aDisplayFactory,
         final AppPrefs aPrefs) {
      tzFactory = aTZFactory;
      displayFactory = aDisplayFactory;
      prefs = aPrefs;
      timeZonePairs = new ArrayList<TimeZonePair>();
      // The JRE's ID list is read once per model, so each validity check is a set lookup rather
      // than a scan of the array.
      validTimeZoneIds = createValidTimeZoneIds();
   }

   /**
    * Creates the set of all valid TimeZone IDs.
    * @return set of all TimeZone IDs known by the JRE.
    */
   private Set<String> createValidTimeZoneIds() {
      return new HashSet<String>(Arrays.asList(TimeZone.getAvailableIDs()));
   }

   /**
    {@inheritDoc}
    */
   public TimeZoneDisplayView createTimeZoneDisplay(final String timeZoneId) {
      final TimeZone tz = tzFactory.getTimeZone(timeZoneId);
      final TimeZoneDisplayView tzDisplayView = displayFactory.createTimeZoneDisplay(tz);
      // The ID is stored exactly as given, with no check here. Pairs keep creation order, which is
      // the order the IDs are returned and saved in.
      timeZonePairs.add(new TimeZonePair(timeZoneId, tzDisplayView));
      return tzDisplayView;
   }

   /**
    {@inheritDoc}
    */
   public void removeTimeZoneDisplay(final TimeZoneDisplayView remove) {
      // The ID can be null because TimeZonePair equality looks only at the display view, by
      // identity. List.remove drops only the first matching pair, and a view that is not in the
      // list leaves it unchanged.
      timeZonePairs.remove(new TimeZonePair(null, remove));
   }

   /**
    {@inheritDoc}
    */
   public boolean isValidTimeZoneId(final String timeZoneId) {
      // The match is exact and case-sensitive, and a null ID gives false.
      return validTimeZoneIds.contains(timeZoneId);
   }

   /**
    {@inheritDoc}
    */
   public List<String> getSavedTimeZoneIds() {
      return prefs.getTimeZoneIds();
   }

   /**
    {@inheritDoc}
    */
   public List<String> getCurrentTimeZoneIds() {
      // A new list is built on each call, so callers may change it without affecting the model.
      final List<String> timeZoneIds = new ArrayList<String>();
      for (final TimeZonePair pair : timeZonePairs) {
         timeZoneIds.add(pair.timeZoneId);
      }
      return timeZoneIds;
   }

   /**
    {@inheritDoc}
    */
   public void saveCurrentTimeZoneIds() {
      // This replaces the saved list with the current group, duplicates included. An empty group
      // passes an empty list.
      prefs.setTimeZoneIds(getCurrentTimeZoneIds());
   }

   /**
    * A pair of TimeZone ID and TimeZoneDisplayView objects.
    */
   private static class TimeZonePair {
      /** Time zone ID. */
      private final String timeZoneId;
      /** Time zone display view. */
      private final TimeZoneDisplayView tzDisplayView;
      /**
       * Creates a pair of TimeZone ID and TimeZoneDisplayView objects.
       * @param aTimeZoneId a time zone ID
       * @param aTzDisplayView a TimeZoneDisplayView
       */
      public TimeZonePair(final String aTimeZoneId, final TimeZoneDisplayView aTzDisplayView) {
         timeZoneId = aTimeZoneId;
         tzDisplayView = aTzDisplayView;
      }
      /**
       {@inheritDoc}
       */
      @Override
      public boolean equals(final Object obj) {
         if (obj instanceof TimeZonePair) {
            final TimeZonePair pair = (TimeZonePair) obj;
            // The ID is ignored and the view is compared by reference, so the same zone ID can
            // appear in several pairs as long as each has its own view.
            return (pair.tzDisplayView == this.tzDisplayView);
         }
         return false;
      }
   }
}
