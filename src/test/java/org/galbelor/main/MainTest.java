/*
 * Starts the application through Main.main and checks that exactly one visible frame titled
 * TimeZoneConverter shows the five default zones, each at a time within the span the start took.
 */
package org.galbelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.galbelor.AppPrefs;
import org.galbelor.WindowTestCase;
import org.galbelor.tzdisplay.TimeZoneDisplayPanel;
import org.junit.Test;

public class MainTest extends WindowTestCase {
	@Test
	public void startShowsTheDefaultZonesAtTheCurrentTime() throws Exception {
		long before = System.currentTimeMillis();
		Main.main(new String[0]);
		List<Frame> frames = new ArrayList<Frame>();
		List<TimeZoneDisplayPanel> displays = new ArrayList<TimeZoneDisplayPanel>();
		onEdt(() -> {
			for(Frame frame : Frame.getFrames()) {
				if(frame.isVisible() && "TimeZoneConverter".equals(frame.getTitle())) {
					frames.add(frame);
					displays.addAll(findAll(frame, TimeZoneDisplayPanel.class));
				}
			}
		});
		long after = System.currentTimeMillis();
		
		assertEquals(1, frames.size());
		String[] ids = { "GMT", "America/New_York", "America/Chicago", "America/Denver", "America/Los_Angeles" };
		String[] names = { "GMT (GMT)", "EST (America/New_York)", "CST (America/Chicago)",
				"MST (America/Denver)", "PST (America/Los_Angeles)" };
		assertEquals(ids.length, displays.size());
		for(int i = 0; i < ids.length; i++) {
			assertEquals(names[i], displays.get(i).getTimeZoneName());
			SimpleDateFormat format = new SimpleDateFormat(AppPrefs.DEFAULT_PATTERN);
			format.setTimeZone(TimeZone.getTimeZone(ids[i]));
			List<String> times = new ArrayList<String>();
			// A display may show any second between before and after, so the loop starts at before
			// rounded down to a whole second, as 12 345 ms gives 12 000, and collects the text of
			// each second up to after.
			for(long t = before - before % 1000; t <= after; t += 1000) {
				times.add(format.format(new Date(t)));
			}
			// The shown text is the failure message, so a mismatch reports what the display held.
			assertTrue(displays.get(i).getDateTime(), times.contains(displays.get(i).getDateTime()));
		}
		// Disposing keeps this frame out of the visible-frame search in other tests.
		onEdt(() -> frames.get(0).dispose());
	}
}
