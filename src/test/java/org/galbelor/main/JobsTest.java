/*
 * Drives the window that spring-app-core.xml wires by typing into fields and clicking buttons and
 * menu items on the event dispatch thread, then checks the displays, the models fetched from the
 * context and the saved preferences. Each test builds a fresh context and shows the frame, and
 * stop disposes the frame and closes the context, so every test begins with the five default zones
 * and, through WindowTestCase, empty preferences. The helpers find components by type and text
 * under the frame, and open waits for a modal dialog that another queued call shows.
 */
package org.galbelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.galbelor.AppPrefs;
import org.galbelor.JUtilAppPrefs;
import org.galbelor.SharedModel;
import org.galbelor.WindowTestCase;
import org.galbelor.tzdisplay.TimeZoneDisplayPanel;
import org.galbelor.tzgroup.TimeZoneGroupModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Each job of the window, driven through the frame that spring-app-core.xml wires.
 */
public class JobsTest extends WindowTestCase {
	private ClassPathXmlApplicationContext context;
	private MainFrame frame;
	
	@Before
	public void start() throws Exception {
		context = new ClassPathXmlApplicationContext("spring-app-core.xml");
		frame = (MainFrame)context.getBean("mainView");
		// Showing happens on the EDT, and invokeAndWait returns only once the frame is visible, so
		// the first test step finds its components.
		onEdt(() -> frame.setVisible(true));
	}
	
	@After
	public void stop() throws Exception {
		// Disposing hides the frame, so a later search for visible frames, as in MainTest, finds
		// only its own.
		onEdt(() -> frame.dispose());
		context.close();
	}
	
	@Test
	public void addTimeZoneChecksEachKeystrokeAndAppendsTheDisplay() throws Exception {
		JButton add = button(frame, "Add");
		// The id field is taken from the Add button's parent, so it is the field next to Add and
		// not the input of a display.
		JTextField id = field(add.getParent());
		
		// Setting the text alone is enough for the check to run; no key event or click is needed.
		type(id, "Mars/Base");
		assertTrue(shows(add.getParent(), "Invalid TimeZone ID"));
		assertFalse(add.isEnabled());
		type(id, "");
		assertFalse(shows(add.getParent(), "Invalid TimeZone ID"));
		assertFalse(add.isEnabled());
		type(id, "Asia/Tokyo");
		assertTrue(add.isEnabled());
		click(add);
		
		// The added zone is appended after the five defaults, each shown as short name and id.
		assertEquals(Arrays.asList("GMT (GMT)", "EST (America/New_York)", "CST (America/Chicago)",
				"MST (America/Denver)", "PST (America/Los_Angeles)", "JST (Asia/Tokyo)"), names());
		// After a successful add the field is empty and Add stays disabled until a valid id is
		// typed again.
		assertEquals("", id.getText());
		assertFalse(add.isEnabled());
	}
	
	@Test
	public void closeButtonRemovesThatDisplayFromWindowAndModel() throws Exception {
		// A second GMT display: only the one whose button is clicked goes.
		type(field(button(frame, "Add").getParent()), "GMT");
		click(button(frame, "Add"));
		// The added GMT display is appended last, so index 0 is the original one.
		TimeZoneDisplayPanel firstGmt = displays().get(0);
		// In layout order a display's second button is its close button.
		click(findAll(firstGmt, JButton.class).get(1));
		
		assertFalse(displays().contains(firstGmt));
		assertEquals(5, displays().size());
		// The model keeps the defaults under their short ids and the added GMT last, which shows
		// the clicked display, not the added one, was removed.
		assertEquals(Arrays.asList("EST", "CST", "MST", "PST", "GMT"),
				((TimeZoneGroupModel)context.getBean("timeZoneGroupModel")).getCurrentTimeZoneIds());
	}
	
	@Test
	public void convertShowsTheInstantInEveryZone() throws Exception {
		// Displays follow the zone order, so index 0 is GMT, 1 EST, 3 MST and 4 PST.
		TimeZoneDisplayPanel est = displays().get(1);
		JButton convert = button(est, "Convert");
		
		// This text does not fit the form the displays use, which the text typed next does.
		type(field(est), "15.01.2026");
		assertTrue(shows(est, "Invalid Date/Time"));
		assertFalse(convert.isEnabled());
		type(field(est), "2026-01-15 01:30:00");
		assertFalse(shows(est, "Invalid Date/Time"));
		click(convert);
		
		// New York is five hours behind GMT in January, so 01:30 there is 06:30 GMT the same day,
		// and Los Angeles, eight hours behind, shows 22:30 the day before.
		assertEquals("2026-01-15 06:30:00", displays().get(0).getDateTime());
		assertEquals("2026-01-14 22:30:00", displays().get(4).getDateTime());
		// Converting a display's own text keeps the instant, afternoon hours included.
		click(button(displays().get(3), "Convert"));
		// MST now shows 23:30 of the previous day, and the round trip gives 06:30 GMT again only
		// if hour 23 is read back as 23.
		assertEquals("2026-01-15 06:30:00", displays().get(0).getDateTime());
	}
	
	@Test
	public void applyReformatsEveryDisplayWithAValidPattern() throws Exception {
		JButton apply = button(frame, "Apply");
		
		// The letter q is not a SimpleDateFormat pattern letter, so the pattern is refused.
		type(field(apply.getParent()), "yyyy-MM-dd q");
		assertTrue(shows(apply.getParent(), "Invalid date/time pattern"));
		assertFalse(apply.isEnabled());
		type(field(apply.getParent()), "HH:mm dd.MM.yyyy");
		assertTrue(apply.isEnabled());
		click(apply);
		
		// The expected text is the shared model's instant formatted in GMT, since display 0 is the
		// GMT zone.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm dd.MM.yyyy");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		assertEquals(format.format(((SharedModel)context.getBean("sharedModel")).getDate()),
				displays().get(0).getDateTime());
		// Each zone shows a different time, so the other displays are checked by shape only.
		for(TimeZoneDisplayPanel display : displays()) {
			assertTrue(display.getDateTime().matches("\\d\\d:\\d\\d \\d\\d\\.\\d\\d\\.\\d{4}"));
		}
	}
	
	@Test
	public void saveSettingsThenLoadSettingsBringsThemBack() throws Exception {
		changeSettings();
		// Saving writes to the preferences node WindowTestCase cleared, so a fresh JUtilAppPrefs
		// reads back exactly what was saved.
		click(menuItem("Save Settings"));
		
		JUtilAppPrefs saved = new JUtilAppPrefs();
		// The defaults keep their short ids while the added zone is saved under the id that was
		// typed.
		assertEquals(Arrays.asList("GMT", "EST", "CST", "MST", "PST", "Asia/Tokyo"), saved.getTimeZoneIds());
		assertEquals("HH:mm", saved.getPattern());
		assertTrue(saved.isAlwaysOnTop());
		// Translucency stays off because this JRE reports it unsupported, yet the 0.5 opacity
		// level is still saved.
		assertFalse(saved.isTranslucent());
		assertEquals(0.5f, saved.getOpacityLevel(), 0f);
		
		// Each change here differs from what was saved, so the checks after loading pass only if
		// Load restores every setting.
		click(findAll(displays().get(0), JButton.class).get(1));
		type(field(button(frame, "Apply").getParent()), "yyyy");
		click(button(frame, "Apply"));
		click(menuItem("Always On Top"));
		setOpacityTo(80, "Ok");
		// Each display closes itself on Load, so loading twice shows each zone once.
		click(menuItem("Load Settings"));
		click(menuItem("Load Settings"));
		
		// Six displays means the removed GMT display is back and neither load added duplicates.
		assertEquals(6, displays().size());
		assertEquals("JST (Asia/Tokyo)", displays().get(5).getTimeZoneName());
		// Display 0 shows only hours and minutes, so the saved HH:mm pattern replaced yyyy.
		assertTrue(displays().get(0).getDateTime().matches("\\d\\d:\\d\\d"));
		assertEquals("HH:mm", field(button(frame, "Apply").getParent()).getText());
		assertTrue(frame.isAlwaysOnTop());
		// The level is the saved 0.5, not the 0.8 committed after saving.
		assertEquals(0.5f, ((MainModel)context.getBean("mainModel")).getOpacityLevel(), 0f);
	}
	
	@Test
	public void loadDefaultSettingsRestoresDefaultZonesPatternAndWindow() throws Exception {
		changeSettings();
		click(menuItem("Load Default Settings"));
		
		// Nothing was saved beforehand, so these values can only come from the defaults.
		assertEquals(Arrays.asList("GMT", "EST", "CST", "MST", "PST"),
				((TimeZoneGroupModel)context.getBean("timeZoneGroupModel")).getCurrentTimeZoneIds());
		assertEquals(5, displays().size());
		assertEquals(AppPrefs.DEFAULT_PATTERN, field(button(frame, "Apply").getParent()).getText());
		assertFalse(frame.isAlwaysOnTop());
		assertEquals(AppPrefs.DEFAULT_OPACITY_LEVEL, ((MainModel)context.getBean("mainModel")).getOpacityLevel(), 0f);
	}
	
	@Test
	public void alwaysOnTopSetsFrameAndModel() throws Exception {
		click(menuItem("Always On Top"));
		
		assertTrue(frame.isAlwaysOnTop());
		assertTrue(((MainModel)context.getBean("mainModel")).isAlwaysOnTop());
	}
	
	@Test
	public void opacityDialogOkCommitsAndCancelRestores() throws Exception {
		// This JRE's vendor check leaves translucency unsupported.
		assertFalse(menuItem("Translucent").isEnabled());
		assertFalse(menuItem("Set Opacity Level").isEnabled());
		
		// The slider works in percent, so 50 commits a level of 0.5 when Ok is pressed.
		setOpacityTo(50, "Ok");
		assertEquals(0.5f, ((MainModel)context.getBean("mainModel")).getOpacityLevel(), 0f);
		// Cancel drops the 80% and keeps 0.5, while the frame stays fully opaque because
		// translucency is off here.
		setOpacityTo(80, "Cancel");
		assertEquals(0.5f, ((MainModel)context.getBean("mainModel")).getOpacityLevel(), 0f);
		assertEquals(1f, frame.getOpacity(), 0f);
		
		// A translucent window saved where it was supported loads opaque here.
		new JUtilAppPrefs().setTranslucent(true);
		// Loading overrides the saved flag because the platform lacks support, so the opacity item
		// stays disabled.
		click(menuItem("Load Settings"));
		assertFalse(((MainModel)context.getBean("mainModel")).isTranslucent());
		assertFalse(menuItem("Set Opacity Level").isEnabled());
		assertEquals(1f, frame.getOpacity(), 0f);
	}
	
	@Test
	public void aboutShowsVersionBuildDateAndLicenceUntilOk() throws Exception {
		// The About dialog is modal, so it goes through open, where a plain click would block this
		// thread until the dialog closed.
		JDialog about = open(() -> menuItem("About").doClick());
		Properties version = new Properties();
		// The expected version and build date come from the same classpath resource
		// ClasspathAboutModel reads.
		version.load(getClass().getResourceAsStream("/version.properties"));
		
		List<String> labels = new ArrayList<String>();
		for(JLabel label : findAll(about, JLabel.class)) {
			labels.add(label.getText());
		}
		assertTrue(labels.contains(version.getProperty("version")));
		assertTrue(labels.contains(version.getProperty("build.date")));
		String licence = findAll(about, JTextArea.class).get(0).getText();
		assertTrue(licence.startsWith("TimeZoneConverter"));
		assertTrue(licence.contains("\nNOTICES\n"));
		// Pressing Ok hides the dialog and lets the queued task that showed it return.
		click(button(about, "Ok"));
		assertFalse(about.isVisible());
	}
	
	/**
	 * Adds Asia/Tokyo, applies the pattern HH:mm, sets the window always on top and the opacity
	 * level to 50%.
	 */
	private void changeSettings() throws Exception {
		type(field(button(frame, "Add").getParent()), "Asia/Tokyo");
		click(button(frame, "Add"));
		type(field(button(frame, "Apply").getParent()), "HH:mm");
		click(button(frame, "Apply"));
		click(menuItem("Always On Top"));
		setOpacityTo(50, "Ok");
	}
	
	/**
	 * Opens the opacity dialog as MainFrame does, moves its slider and closes it with the button.
	 */
	private void setOpacityTo(int percent, String button) throws Exception {
		// open is used because showOpacityLevelDialog does not return while the modal dialog is
		// up.
		JDialog dialog = open(() -> frame.showOpacityLevelDialog());
		// Setting the slider value on the EDT fires its change listeners as a drag would.
		onEdt(() -> findAll(dialog, JSlider.class).get(0).setValue(percent));
		click(button(dialog, button));
	}
	
	/**
	 * Runs the opener later, since a modal dialog blocks it, and returns the dialog once shown.
	 */
	private JDialog open(Runnable opener) throws Exception {
		// invokeLater queues the opener so this thread stays free to poll for the dialog it shows.
		SwingUtilities.invokeLater(opener);
		JDialog[] shown = new JDialog[1];
		// Polls every 20 ms for up to 200 tries, about four seconds, stopping once a dialog shows;
		// null comes back if none appears.
		for(int i = 0; i < 200 && shown[0] == null; i++) {
			Thread.sleep(20);
			onEdt(() -> {
				// Dialogs hidden earlier stay owned by the frame, so only one that is showing
				// counts, and a showing owned window is cast to JDialog.
				for(Window window : frame.getOwnedWindows()) {
					if(window.isShowing()) {
						shown[0] = (JDialog)window;
					}
				}
			});
		}
		return shown[0];
	}
	
	/**
	 * Displays are returned in layout order, which the tests treat as zone order.
	 */
	private List<TimeZoneDisplayPanel> displays() {
		return findAll(frame, TimeZoneDisplayPanel.class);
	}
	
	private List<String> names() {
		List<String> names = new ArrayList<String>();
		for(TimeZoneDisplayPanel display : displays()) {
			names.add(display.getTimeZoneName());
		}
		return names;
	}
	
	private JMenuItem menuItem(String text) {
		for(JMenu menu : findAll(frame.getJMenuBar(), JMenu.class)) {
			// A menu's items sit in its popup menu, not among the menu's own children, so the
			// popup is searched.
			for(JMenuItem item : findAll(menu.getPopupMenu(), JMenuItem.class)) {
				if(text.equals(item.getText())) {
					return item;
				}
			}
		}
		// Failing with the item's text names the missing item in the test report.
		throw new AssertionError("No menu item " + text);
	}
	
	private static JButton button(Container root, String text) {
		for(JButton button : findAll(root, JButton.class)) {
			if(text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("No button " + text);
	}
	
	/**
	 * The one editable text field of a panel.
	 */
	private static JTextField field(Container panel) {
		// Fields that cannot be edited are skipped, so only an input field is returned.
		for(JTextField field : findAll(panel, JTextField.class)) {
			if(field.isEditable()) {
				return field;
			}
		}
		throw new AssertionError("No text field");
	}
	
	private static boolean shows(Container panel, String error) {
		for(JLabel label : findAll(panel, JLabel.class)) {
			// A hidden label can still hold the error text, so visibility decides whether the
			// error counts as shown.
			if(label.isVisible() && error.equals(label.getText())) {
				return true;
			}
		}
		return false;
	}
	
	private static void type(JTextField field, String text) throws Exception {
		onEdt(() -> field.setText(text));
	}
	
	private static void click(AbstractButton button) throws Exception {
		// doClick runs its action listeners on the EDT, and invokeAndWait returns only after they
		// finish.
		onEdt(() -> button.doClick());
	}
}
