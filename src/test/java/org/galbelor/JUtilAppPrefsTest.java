/*
 * Checks that preferences never written give AppPrefs.DEFAULT_IDs, while an empty list once saved
 * reads back empty rather than falling back to the defaults.
 */
package org.galbelor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class JUtilAppPrefsTest extends WindowTestCase {
	@Test
	public void idsNeverSavedGiveTheDefaultsAndASavedEmptyListStaysEmpty() {
		JUtilAppPrefs prefs = new JUtilAppPrefs();
		assertEquals(AppPrefs.DEFAULT_IDs, prefs.getTimeZoneIds());
		
		prefs.setTimeZoneIds(new ArrayList<String>());
		assertEquals(new ArrayList<String>(), prefs.getTimeZoneIds());
	}
}
