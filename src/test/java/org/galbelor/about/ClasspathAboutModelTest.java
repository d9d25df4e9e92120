/*
 * Hides NOTICE.txt and version.properties by renaming them, then checks that a new
 * ClasspathAboutModel has no version or build date and a licence ending in an empty notices
 * section.
 */
package org.galbelor.about;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ClasspathAboutModelTest {
	@Test
	public void missingNoticeAndVersionFilesLeaveThosePartsEmpty() throws Exception {
		// The resources must be plain files on disk, not jar entries, for File and renameTo to
		// work.
		File notice = new File(ClassLoader.getSystemResource("NOTICE.txt").toURI());
		File version = new File(ClassLoader.getSystemResource("version.properties").toURI());
		File hiddenNotice = new File(notice.getPath() + ".hidden");
		File hiddenVersion = new File(version.getPath() + ".hidden");
		assertTrue(notice.renameTo(hiddenNotice) && version.renameTo(hiddenVersion));
		try {
			ClasspathAboutModel model = new ClasspathAboutModel();
			
			assertNull(model.getVersion());
			assertNull(model.getBuildDate());
			assertTrue(model.getLicense().startsWith("TimeZoneConverter"));
			assertTrue(model.getLicense().endsWith("\nNOTICES\n------------------------\n\n"));
		} finally {
			// Renaming back in finally restores both files even when an assertion fails, so the
			// About check in JobsTest still finds them.
			hiddenNotice.renameTo(notice);
			hiddenVersion.renameTo(version);
		}
	}
}
