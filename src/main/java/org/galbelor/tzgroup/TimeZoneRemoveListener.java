package org.galbelor.tzgroup;

import java.util.EventListener;

import org.galbelor.tzdisplay.TimeZoneDisplayView;

/**
 * Listener that is notified when a TimeZoneDisplay is removed from a view.
 */
public interface TimeZoneRemoveListener extends EventListener {

   /**
    * A TimeZoneDisplayView has been removed.
    * @param removed the TimeZoneDisplayView that was removed
    */
   void timeZoneRemoved(TimeZoneDisplayView removed);
}
