/*
 * Robolectric tests that drive the app through the Host helper against the test game server: each
 * test reaches a screen by key or places it by hand, waits for rendered text and then checks what
 * the server recorded. The before hook clears recorded requests, and the after hook removes the
 * "1056" preference entry so string overrides cannot leak into later tests. The helpers open and
 * openGoToScreen reach screens through the developer screen 3004, while current and uid read the
 * host activity's current screen and its uid. PathCursor feeds a picked file path to the avatar
 * upload test.
 */
package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.pelrirel.android.OthersTest.UC;
import static org.pelrirel.android.Host.sent;
import static org.pelrirel.android.OthersTest.clickText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.screen.DialogScreen;
import org.pelrirel.android.screen.FeedbackDialogEx;
import org.pelrirel.android.screen.GenericTestScreen;
import org.pelrirel.android.screen.SCR1055;
import org.pelrirel.android.screen.SCR3004;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** String overrides, avatar pick, under-construction gate, developer tools, other keys. */
@RunWith(RobolectricTestRunner.class)
public class DevToolsTest {

	/**
	 * Without this reset, requests from setup or earlier tests could satisfy the lastRequest and
	 * getRequests checks below.
	 */
	@Before
	public void clearRequests() throws Exception {
		Host.server().reset();
	}

	@After
	public void clearOverrides() {
		// commit() writes synchronously, so the next test starts with no override for 1056.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("1056").commit();
	}

	/** Every key whose class is @UnderConstruction shows the under-construction dialog and loads nothing. */
	@Test
	public void underConstructionKeysShowTheDialog() throws Exception {
		Host.enterVillage();
		// Each key's dialog is checked and closed, and the loop only moves on once the close
		// button is gone, so one key's dialog is never mistaken for the next.
		for (int key : new int[] { 1034, 1053, 1055, 1066, 1072, 1073, 1092, 1117, 1122, 1162, 1179, 1259, 1299, 1308,
				1311, 1313, 1315, 1317 }) {
			Host.navigate(key);
			Host.waitForText("text: Under construction\n  text: " + UC + "\n");
			Host.click(R.id.closeButton);
			Host.waitFor(() -> Host.findView(R.id.closeButton) == null);
			// The test expects null for the key, meaning nothing was recorded for that key since
			// the reset.
			assertNull(key + " loaded", Host.server().lastRequest(String.valueOf(key), null));
		}
	}

	/** A screen's entry in the preferences replaces its texts and strings in the app's language. */
	@Test
	public void serverStringOverridesReplaceTexts() throws Exception {
		// Entries are keyed by string resource id: rasa1 gets a German and an English value, and
		// ui_alliance targets R.id.text1 by its hex id; the English values are what the assertions
		// below expect.
		String overrides = "{\"strings\":{"
				+ "\"" + R.string.io_profiles_str_rasa1 + "\":{\"control_ids\":[],\"lang\":["
				+ "{\"code\":\"de\",\"value\":\"Kaiserlich\"},{\"code\":\"en\",\"value\":\"Knight of the Empire\"}]},"
				+ "\"" + R.string.ui_alliance + "\":{\"control_ids\":[\"" + Integer.toHexString(R.id.text1) + "\"],"
				+ "\"lang\":[{\"code\":\"en\",\"value\":\"Sworn to\"}]}},\"images\":{}}";
		Host.enterVillage();
		// It is written after entering the village and before the profile opens, so the profile
		// screen finds the override when it loads.
		PreferenceManager.getDefaultSharedPreferences(Host.current).edit().putString("1056", overrides).commit();
		Host.click(R.id.buttonProfile);
		Host.waitForText("text: Race\n  text: Knight of the Empire\n");
		Host.waitForText("text: Sworn to\n  text: Iron Pact\n");
	}

	/** The picked photo comes back to the screen that asked for it (1055, placed by hand: it is under construction), which uploads it. */
	@Test
	public void avatarPickUploadsThePhoto() throws Exception {
		Host.enterVillage();
		ScreenHostActivity host = App.screenHostActivity;
		// Navigating to 1055 would show the under-construction dialog, so the fragment is swapped
		// in directly. mCurrentScreen is set by hand so the pick result is routed to this screen,
		// and screenContent is made visible.
		SCR1055 profile = new SCR1055();
		host.getSupportFragmentManager().beginTransaction().replace(R.id.screenContent, profile).commit();
		host.mCurrentScreen = profile;
		host.findViewById(R.id.screenContent).setVisibility(android.view.View.VISIBLE);
		Host.waitForText("text: Keeper of the northern pass\n");

		Host.click(R.id.scr1055_upload_avatar_icon);
		// Robolectric records the startActivityForResult call instead of opening a picker, so the
		// test delivers the result itself.
		ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());

		File photo = File.createTempFile("avatar", ".png");
		// Only a real file with a path is needed; these four bytes are the start of a PNG header.
		Files.write(photo.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		Uri uri = Uri.parse("content://org.pelrirel.test.gallery/images/42");
		// Queries on this uri return PathCursor, which resolves the uri to the temp file through
		// the DATA column.
		shadowOf(host.getContentResolver()).setCursor(uri, new PathCursor(photo.getPath()));
		// The reset comes right before the result is delivered, so the first recorded request is
		// the upload.
		Host.server().reset();
		shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		// multipart body: the stand-in reads no form fields from it
		Host.waitFor(() -> !Host.server().getRequests().isEmpty());
		GameServer.Request upload = Host.server().getRequests().get(0);
		assertEquals("POST /android_loader.php", upload.method + " " + upload.path);
		assertTrue(upload.params.toString(), upload.params.isEmpty());
	}

	/** The developer menu (4000) opens 3004, whose buttons open a key, dialogs 3007/1509/1510, lists 3005 and a loan. */
	@Test
	public void goToScreenButtons() throws Exception {
		openGoToScreen();
		Host.click(R.id.btn_dialog);
		Host.waitForText("text: custom dialog message, passed via bundle\n");
		Host.click(R.id.closeButton);
		Host.click(R.id.btn_negative_feedback);
		Host.waitForText("This is a test message.");
		Host.click(R.id.scr1509_close_button);
		Host.click(R.id.btn_confirmation);
		Host.waitForText("This is a test message.");
		Host.click(R.id.scr1510_button_yes);
		Host.waitFor(() -> Host.findView(R.id.scr1510_button_yes) == null);

		Host.click(R.id.btn_test);
		// The test button is expected to send a bank takeLoan request whose loan_id is "3".
		GameServer.Request loan = sent("bank", "takeLoan");
		assertEquals("3", loan.params.get("loan_id"));

		Host.click(R.id.btn_go2);
		Host.waitForText("text: Test list\n");
		// btn_go2 opens the test list without loading bank data, unlike btn_go1 below.
		assertNull(Host.server().lastRequest("bank", "load"));
		// The list replaced 3004, so the test navigates back before using the next button.
		Host.navigate(3004);
		Host.click(R.id.btn_go1);
		sent("bank", "load");
		// 3005 swipes between settlements; its rows are counted in the list, which the pager may still hide
		Host.waitFor(() -> ((ListView) Host.findView(R.id.listView)).getCount() == 35);

		Host.navigate(3004);
		Host.click(R.id.btn_open);
		// With the id field still empty, btn_open leaves 3004 as the current screen.
		assertEquals(org.pelrirel.android.screen.SCR3004.class, current().getClass());
		Host.type(R.id.scr3004_screen_id, "1014");
		Host.click(R.id.btn_open);
		// Key 1014 is expected to be shown by the base Screen class itself rather than a subclass.
		Host.waitFor(() -> current().getClass() == org.pelrirel.android.screen.Screen.class);
	}

	/** The debug screens 3003, 3006, 3008, 3009, 3010, 3011 show their layouts and data. */
	@Test
	public void debugScreens() throws Exception {
		Host.enterVillage();
		Host.navigate(3003);
		// Nothing is rendered to assert on here, so only the screen's uid is checked.
		Host.waitFor(() -> "3003".equals(uid(current())));
		Host.navigate(3006);
		Host.waitForText("text: Stores\n  text: Refresh\n  text: 3 stores\n  button: Header\n");
		Host.waitForText("text: Granary\n  text: 1200\n  text: wheat\n");
		assertNotNull(sent("scr3006", "load"));
		Host.navigate(3008);
		Host.waitForText("text: Stores\n  button: Refresh\n");
		Host.waitForText("text: Warehouse\n  button: Open\n");
		Host.navigate(3009);
		Host.waitForText("text:  [10]\n  text: test 10\n"); // its own title is never set
		Host.navigate(3010);
		Host.waitForText("text: Test resources\n  text: 12500\n  text: 8300\n");
		assertNotNull(sent("scr3010", "load"));
		Host.click(R.id.scr3010_btn_1);
		// The first button of 3010 shows the toast "Test screen".
		assertEquals("Test screen", ShadowToast.getTextOfLatestToast());
		Host.navigate(3011);
		Host.waitForText("text: South-eastern castle\n");
		Host.click(R.id.scr3011_btn1);
		Host.click(R.id.closeButton);
	}

	/** The feedback dialog (5000) and its unused twin FeedbackDialogEx show the faces and scores; GenericTestScreen runs. */
	@Test
	public void feedbackDialogsAndTestScreen() throws Exception {
		Host.enterVillage();
		Bundle args = new Bundle();
		// These arguments let dialog 5000 show the tag and class name in debug mode.
		args.putBoolean("debugmode", true);
		args.putString("tag", "PelriRel.SCR1056");
		args.putString("classname", "class org.pelrirel.android.screen.SCR1056");
		App.navigate(5000, args);
		Host.waitForText("text: Tag: PelriRel.SCR1056\n  text: ClassName: class org.pelrirel.android.screen.SCR1056\n");
		Host.click(R.id.happy);
		Host.waitForText("text: Design\n  text: Good\n");
		Host.click(R.id.feedback_close_btn);
		Host.waitFor(() -> Host.findView(R.id.feedback_close_btn) == null);

		// FeedbackDialogEx has no key, so it is shown directly and pushed onto mVisibleDialogs,
		// letting the host treat it as the visible dialog when it closes.
		FeedbackDialogEx ex = new FeedbackDialogEx();
		ex.setArguments(new Bundle());
		ex.show(App.screenHostActivity.getSupportFragmentManager(), "DIALOG0");
		App.screenHostActivity.mVisibleDialogs.push((DialogScreen) ex);
		Host.waitForText("text: Functionality\n");
		// Opening the dialog is expected to send a load request for 1000.
		sent("1000", "load");
		Host.click(R.id.unhappy);
		Host.waitForText("text: Design\n  text: Poor\n");
		Host.click(R.id.feedback_close_btn);
		Host.waitFor(() -> Host.findView(R.id.feedback_close_btn) == null);

		GenericTestScreen test = new GenericTestScreen();
		// GenericTestScreen is placed by hand, the same way as 1055 above.
		App.screenHostActivity.getSupportFragmentManager().beginTransaction().replace(R.id.screenContent, test).commit();
		App.screenHostActivity.findViewById(R.id.screenContent).setVisibility(android.view.View.VISIBLE);
		Host.waitForText("text: Command tests\n  button: Run the test\n");
		// The reset makes the final check cover only what the test button sends.
		Host.server().reset();
		Host.click(R.id.btn_test);
		assertTrue(Host.server().getRequests().isEmpty()); // CMD3004 has no @CommandMethod to run
	}

	/** Every inert dialog key opens from 3004 with its four buttons, which leave it open; 1510 and 3007 too. */
	@Test
	public void otherDialogKeysOpenFromGoToScreen() throws Exception {
		openGoToScreen();
		// A single reset before the loop lets the final empty check cover every dialog opened
		// below.
		Host.server().reset();
		for (int key : new int[] { 1001, 1002, 1020, 1021, 1022, 1023, 1024, 1025, 1026, 1027, 1028, 1029, 1030, 1031, 1032,
				1033, 1121, 1187, 1201, 1245, 1246, 1249, 1250, 1253, 1254, 1257, 1262, 1263, 1266, 1267, 1271, 1272, 1275,
				1276, 1310, 1326, 1340, 1344, 1345, 1348, 1349, 1352, 1353, 1356, 1383, 1396, 1399, 1409, 1422, 1425, 1442,
				1443, 1448, 1460, 1478, 1494, 1500, 1501, 1511, 1514 }) {
			open(key);
			Host.waitForText("text: South-eastern castle\n  button: Action 1\n  button: Action 2\n  button: Action 3\n  button: Action 4\n");
			for (int i = 1; i <= 4; i++) {
				// Button ids are looked up by reflection on R.id fields named scr<key>_btn<i>; if
				// a field is missing, NoSuchFieldException fails the test.
				Host.click(R.id.class.getField("scr" + key + "_btn" + i).getInt(null));
			}
			// The dialog's text must still be on screen after all four clicks.
			assertTrue(key + " closed", Host.describe().contains("South-eastern castle"));
			Host.click(R.id.closeButton);
			Host.waitFor(() -> Host.findView(R.id.closeButton) == null);
		}
		// 1510 and 3007 have different buttons from the dialogs in the loop, so they are opened on
		// their own.
		open(1510);
		Host.click(R.id.scr1510_button_no);
		Host.waitFor(() -> Host.findView(R.id.scr1510_button_no) == null);
		open(3007);
		Host.waitFor(() -> Host.findView(R.id.dialog_textview_message) != null);
		Host.click(R.id.closeButton);
		assertTrue(Host.server().getRequests().isEmpty());
	}

	/** Placeholders toast their title; empty lists and menus, 1167, 1277, 1294 and search 1329 show; 1378/1404 reopen the village. */
	@Test
	public void otherScreenKeysOpenFromGoToScreen() throws Exception {
		openGoToScreen();
		for (int key : new int[] { 1000, 1192, 1331, 1367, 1369, 1388, 1414, 1488 }) {
			open(key);
			// The title resource is found by reflection from the key, and the first button must
			// toast exactly that title.
			String title = Host.current.getString(R.string.class.getField("scr" + key + "_title").getInt(null));
			Host.waitForText("text: " + title + "\n");
			Host.click(R.id.class.getField("scr" + key + "_btn_1").getInt(null));
			assertEquals(title, ShadowToast.getTextOfLatestToast());
		}
		for (int key : new int[] { 1006, 1368 }) {
			open(key);
			Host.waitForText("button: Header\n");
			// Clicking the header and footer must leave the screen as the current screen.
			Host.click(R.id.class.getField("scr" + key + "_header_2").getInt(null));
			Host.click(R.id.class.getField("scr" + key + "_footer_2").getInt(null));
			assertTrue(uid(current()).equals(String.valueOf(key)));
		}
		for (int key : new int[] { 1358, 1397, 1423 }) {
			open(key);
			Host.waitForText("text: " + Host.current.getString(R.string.class.getField("scr" + key + "_title").getInt(null)) + "\n");
		}
		open(1277);
		clickText("Big festival");
		assertEquals("1277", uid(current()));
		open(1294);
		Host.waitFor(() -> "1294".equals(uid(current())));

		open(1167);
		// One up click takes the first slider to 65. Mute sets it to 0, and an up click while
		// muted keeps it at 0.
		SeekBar first = Host.waitForView(R.id.scr1167_seekbar_1);
		Host.click(R.id.scr1167_up_1);
		assertEquals(65, first.getProgress());
		Host.click(R.id.scr1167_switch_mute);
		assertEquals(0, first.getProgress());
		Host.click(R.id.scr1167_up_1);
		assertEquals(0, first.getProgress());

		open(1329);
		Host.type(R.id.textFieldSearchQuery, "Bo");
		// Advancing the clock 1100 ms lets the pending search run before the 1112 load and its
		// searchName are checked.
		Host.later(1100);
		assertEquals("Bo", sent("1112", "load").params.get("params[searchName]"));
		clickText("Bolverk");
		assertEquals("1329", uid(current())); // no screen to hand the player to

		for (int key : new int[] { 1378, 1404 }) {
			// The village in place before the open is captured, so the wait below only passes once
			// a different VillageActivity is current.
			Activity village = Host.current;
			// The reset ensures that sent("1045", null) only sees the request from the reloaded
			// village.
			Host.server().reset();
			open(key);
			Host.waitFor(() -> Host.current != village && Host.current instanceof VillageActivity);
			sent("1045", null);
		}
	}

	// --- helpers -------------------------------------------------------------------------

	/** Types the key into 3004 (reopened if another screen replaced it) and opens it. */
	static void open(int key) throws Exception {
		// This also covers a null current screen, and it puts 3004 back before typing.
		if (!(current() instanceof SCR3004)) {
			Host.navigate(3004);
		}
		Host.type(R.id.scr3004_screen_id, String.valueOf(key));
		Host.click(R.id.btn_open);
	}

	/** Logs in, opens the developer menu (4000) and in it "Go to a screen" (3004). */
	static void openGoToScreen() throws Exception {
		Host.enterVillage();
		Host.navigate(4000);
		Host.waitForText("text: Developer menu\n");
		clickText("Go to a screen");
		// Clicking the text switches screens later, so the test waits until 3004 is actually
		// current.
		Host.waitFor(() -> current() instanceof SCR3004);
	}

	static org.pelrirel.android.screen.Screen current() {
		// This is null until the host activity exists.
		return App.screenHostActivity == null ? null : App.screenHostActivity.mCurrentScreen;
	}

	static String uid(org.pelrirel.android.screen.Screen s) throws Exception {
		// getUid is looked up on Screen and made accessible, so the same Method object works for
		// any Screen subclass passed in.
		java.lang.reflect.Method m = org.pelrirel.android.screen.Screen.class.getDeclaredMethod("getUid");
		m.setAccessible(true);
		return (String) m.invoke(s);
	}

	/** A media store row that names the picked file's path. */
	static class PathCursor extends BaseCursor {
		private final String path;

		PathCursor(String path) {
			this.path = path;
		}

		@Override
		public boolean moveToFirst() {
			// It always reports a row, so the app reads exactly one result.
			return true;
		}

		@Override
		public int getColumnIndex(String column) {
			// Only the DATA column is found, at index 0; every other column gets -1.
			return MediaStore.Images.ImageColumns.DATA.equals(column) ? 0 : -1;
		}

		@Override
		public String getString(int column) {
			// Every column index returns the path, including the 0 given for DATA.
			return path;
		}

		@Override
		public void close() {
		}
	}
}
