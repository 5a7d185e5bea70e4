package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.SharedPreferencesUtils;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account, realm and session jobs, error handling, stored credentials. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@After
	public void resetServer() throws Exception {
		Host.server().reset();
	}

	/** The login error dialog's "forgot password" opens 1431, which sends the e-mail. */
	@Test
	public void forgottenPasswordIsSentToTheEmail() throws Exception {
		StartTest.login("alice", "wrong");
		Host.click(R.id.scr1430_btn_forgot_password);
		Host.waitForText("Forgotten password");
		Host.type(R.id.emailInput, "no-mail");
		Host.click(R.id.sendPasswordBtn);
		Host.waitForText("Please enter a valid e-mail address.");
		assertNull(Host.server().lastRequest("1431", "load"));
		Host.click(R.id.scr1509_close_button);

		Host.type(R.id.emailInput, "alice@example.org");
		Host.click(R.id.sendPasswordBtn);
		Host.waitFor(() -> Host.findView(R.id.emailInput) == null && Host.findView(R.id.buttonLogin) != null);
		assertEquals("alice@example.org", Host.server().lastRequest("1431", "load").params.get("params[email]"));
		assertEquals("A new password has been sent to your e-mail address.", ShadowToast.getTextOfLatestToast());
	}

	/** "Join" on a new realm registers there and opens the race choice. */
	@Test
	public void joiningNewRealmOpensRaceChoice() throws Exception {
		realmList();
		clickInRow("Frostvale", R.id.layout_realm_btn_register);
		Host.waitForView(R.id.scr1010_btn_race_nomad);
		Host.waitForText("Choose your race");
		assertEquals("21", Host.server().lastRequest("1005", "register").params.get("params[realmId]"));
	}

	/** The race info shows locally; picking a race sends it and opens the village. */
	@Test
	public void choosingRaceOpensVillage() throws Exception {
		realmList();
		clickInRow("Emberfall", R.id.layout_realm_btn_register);
		Host.click(R.id.scr1010_details_nomad);
		Host.waitForText("The Nomads move fast");
		Host.click(R.id.closeButton);
		Host.click(R.id.scr1010_btn_race_nomad);
		Host.waitForActivity(VillageActivity.class);
		assertEquals("2", Host.server().lastRequest("1010", "chooseRace").params.get("params[userRace]"));
		Host.waitFor(() -> Host.server().lastRequest("1045", null) != null);
	}

	/** Entering a realm in vacation mode asks first; ending vacation opens the village. */
	@Test
	public void endingVacationOpensVillage() throws Exception {
		realmList();
		clickInRow("Sunreach", R.id.layout_realm_btn_login);
		Host.waitForText("so you can end it now.");
		assertEquals("14", Host.server().lastRequest("1003", "load").params.get("params[realm]"));
		Host.click(R.id.stop_vacation_btn);
		Host.waitForActivity(VillageActivity.class);
		assertEquals("14", Host.server().lastRequest("1003", "stopVacation").params.get("params[realm]"));
	}

	/** Username (checked by the server), password, e-mail with the licence, then the race choice. */
	@Test
	public void registeringNewAccountOpensRaceChoice() throws Exception {
		Host.launch();
		Host.waitForView(R.id.buttonLogin);
		Host.navigate(1007);
		Host.type(R.id.txt_input, "bo");
		Host.click(R.id.scr1007_btn_next);
		Host.waitForText("The username must be 4 to 15 characters long.");
		Host.click(R.id.scr1509_close_button);
		Host.type(R.id.txt_input, "carol");
		Host.click(R.id.scr1007_btn_next);
		Host.waitForText("New account: password");
		assertEquals("carol", Host.server().lastRequest("1007", "load").params.get("params[username]"));
		Host.type(R.id.txt_input, "secret1");
		Host.click(R.id.scr1007_btn_next);
		Host.waitForText("New account: e-mail");

		Host.click(R.id.str_I_agree);
		Host.waitForText("By registering you agree");
		Host.click(R.id.closeButton);
		Host.type(R.id.txt_input, "carol@example.org");
		Host.click(R.id.scr1007_btn_next);
		Host.waitForText("Please accept the licence agreement first.");
		Host.click(R.id.scr1509_close_button);
		Host.click(R.id.scr1009_agree);
		Host.click(R.id.scr1007_btn_next);
		Host.waitForText("Choose your race");
		GameServer.Request register = Host.server().lastRequest("1009", "register");
		assertEquals("carol", register.params.get("params[uname]"));
		assertEquals("secret1", register.params.get("params[password]"));
		assertEquals("carol@example.org", register.params.get("params[email]"));
		assertEquals("f6e5d4c3b2a1", App.SESSION_ID);
	}

	/** The babysat accounts are listed; entering one babysits it and opens the village. */
	@Test
	public void babysittingAccountOpensVillage() throws Exception {
		realmList();
		clickInRow("Bob", R.id.layout_realm_btn_login);
		Host.waitForActivity(VillageActivity.class);
		GameServer.Request babysit = Host.server().lastRequest("1005", "babysit");
		assertEquals("15", babysit.params.get("params[realmId]"));
		assertEquals("5120", babysit.params.get("params[userId]"));
		assertEquals("15", App.REALM_ID);
	}

	/** Settings from the village menu; logging out clears the session and shows the login. */
	@Test
	public void loggingOutReturnsToLogin() throws Exception {
		settings();
		Host.click(R.id.scr1164_btn_logout);
		Host.waitForActivity(LoginActivity.class);
		Host.waitForView(R.id.buttonLogin);
		assertTrue(Host.server().lastRequest("1164", "logout") != null);
		assertEquals("", App.allianceName);
		assertTrue(App.ownedProvinces.isEmpty());
		assertTrue(App.cookieStore.getCookies().isEmpty());
	}

	/** Incognito sends its command and shows the server's answer. */
	@Test
	public void goingIncognitoShowsUntilWhen() throws Exception {
		settings();
		Host.click(R.id.scr1164_btn_incognito);
		Host.waitFor(() -> Host.server().lastRequest("1164", "startIncognito") != null);
		Host.waitFor(() -> "You are incognito until 2026-04-30 20:25.".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The language list marks the current one; a new choice is sent, kept and the village reloads. */
	@Test
	public void changingLanguageReloadsVillage() throws Exception {
		settings();
		clickItem("Language");
		Host.waitForText("Français");
		CheckBox english = (CheckBox) ((View) find(Host.current.getWindow().getDecorView(), "English").getParent())
				.findViewById(R.id.scr1176_checkbox);
		assertTrue(english.isChecked());
		clickInRow("Deutsch", R.id.scr1176_line);
		assertTrue(!english.isChecked());
		long loads = Host.server().getRequests().stream().filter(r -> "1045".equals(r.uid())).count();
		Host.click(R.id.scr1176_btn_done);
		Host.waitFor(() -> Host.server().getRequests().stream().filter(r -> "1045".equals(r.uid())).count() > loads);
		assertEquals("de", Host.server().lastRequest("1176", "change").params.get("params[lang]"));
		assertEquals("de", SharedPreferencesUtils.getString("language", null));
	}

	/** The server's override of the settings' log-out label, sent with the config at start, shows in the chosen language. */
	@Test
	public void serverOverrideShowsInChosenLanguage() throws Exception {
		SharedPreferencesUtils.setString("language", "de");
		settings();
		assertEquals("Abmelden", ((TextView) Host.findView(R.id.scr1164_btn_logout)).getText().toString());
	}

	/** The new password is sent only when typed twice alike; the answer shows. */
	@Test
	public void changingPasswordSendsOldAndNew() throws Exception {
		Host.enterVillage();
		Host.navigate(1166);
		Host.type(R.id.scr1166_txt_current_pass, "s3cret");
		Host.type(R.id.scr1166_txt_new_pass, "n3wSecret");
		Host.type(R.id.scr1166_txt_confirm_pass, "n3wSecrte");
		Host.click(R.id.scr1166_btn_change_pass);
		Host.type(R.id.scr1166_txt_confirm_pass, "n3wSecret");
		Host.click(R.id.scr1166_btn_change_pass);
		Host.waitFor(() -> "Your password has been changed.".equals(ShadowToast.getTextOfLatestToast()));
		GameServer.Request change = Host.server().lastRequest("1166", "changePass");
		assertEquals("s3cret", change.params.get("old_pass"));
		assertEquals("n3wSecret", change.params.get("new_pass"));
		assertEquals(1, Host.server().getRequests().stream().filter(r -> "1166".equals(r.uid())).count());
	}

	/** Shows the address, sends the confirmation again, changes the address (checked locally). */
	@Test
	public void confirmingAndChangingEmail() throws Exception {
		Host.enterVillage();
		Host.navigate(1169);
		Host.waitForText("alice@example.org");
		Host.click(R.id.scr1169_btn_send);
		Host.waitFor(() -> Host.server().lastRequest("1169", "sendConfirmation") != null);
		Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("A confirmation e-mail has been sent"));
		Host.type(R.id.scr1169_txt_email, "Alice.New@example.org");
		Host.click(R.id.scr1169_btn_change_send);
		assertNull(Host.server().lastRequest("1169", "changeAndSendMail"));
		Host.type(R.id.scr1169_txt_email, "alice.new@example.org");
		Host.click(R.id.scr1169_btn_change_send);
		TextView shown = Host.findView(R.id.scr1169_user_email);
		Host.waitFor(() -> "alice.new@example.org".equals(shown.getText().toString()));
		assertEquals("alice.new@example.org",
				Host.server().lastRequest("1169", "changeAndSendMail").params.get("params[email]"));
	}

	/** The block list shows the blocked players; removing one sends its id and redraws the list. */
	@Test
	public void removingPlayerFromBlockList() throws Exception {
		Host.enterVillage();
		Host.navigate(1168);
		Host.waitForText("Oscar");
		clickInRow("Mallory", R.id.scr1168_button);
		Host.waitFor(() -> !Host.describe().contains("Mallory"));
		assertEquals("6011", Host.server().lastRequest("1168", "remove").params.get("params[userId]"));
		Host.waitForText("Trent");
		reply("1168", "remove", "{\"id\":\"1168\",\"result\":{\"users\":[]}}");
		Host.waitFor(() -> !Host.describe().contains("Trent"));
	}

	/** Babysat accounts and babysitters listed; remove either kind, change a sitter's rights. */
	@Test
	public void managingBabysitters() throws Exception {
		Host.enterVillage();
		Host.navigate(1170);
		Host.waitForText("Frank");
		clickInRow("Dana", R.id.scr1170_babysat_accounts_btn_remove);
		Host.waitFor(() -> !Host.describe().contains("Dana"));
		assertEquals("5377", Host.server().lastRequest("1170", "removeBabysat").params.get("params[userId]"));
		clickInRow("Erin", R.id.scr1170_switch_btn);
		Host.waitFor(() -> Host.server().lastRequest("1170", "changeRights") != null);
		Host.waitForReply();
		GameServer.Request rights = Host.server().lastRequest("1170", "changeRights");
		assertEquals("5890", rights.params.get("params[userId]"));
		assertEquals("1", rights.params.get("params[rights]"));
		clickInRow("Bob", R.id.scr1170_mybabysitters_btn_remove);
		Host.waitFor(() -> !Host.describe().contains("Bob"));
		assertEquals("5120", Host.server().lastRequest("1170", "removeBabysitter").params.get("params[userId]"));
	}

	/** The invite tab picks a player through the search (1173) and sends the invitation by name. */
	@Test
	public void invitingBabysitterFoundBySearch() throws Exception {
		Host.enterVillage();
		Host.navigate(1170);
		clickText("Invite");
		Host.click(R.id.scr1174_txt_input);
		Host.type(R.id.textFieldSearchQuery, "Bob");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Host.waitFor(() -> Host.server().lastRequest("1112", "load") != null);
		assertEquals("Bob", Host.server().lastRequest("1112", "load").params.get("params[searchName]"));
		Host.waitForView(R.id.searchlist_textview_name);
		ListView results = Host.findView(R.id.listView);
		results.performItemClick(results.getChildAt(0), 0, 0);
		TextView name = Host.waitForView(R.id.scr1174_txt_input);
		Host.waitFor(() -> name.getText().length() > 0);
		String picked = name.getText().toString();
		Host.click(R.id.scr1174_send);
		Host.waitForView(R.id.scr1170_mybabysitters_name);
		assertEquals(picked, Host.server().lastRequest("1170", "invite").params.get("params[playerName]"));
	}

	/** The babysitter log lists who played the account and when. */
	@Test
	public void babysitterLogListsVisits() throws Exception {
		Host.enterVillage();
		Host.navigate(1175);
		Host.waitForText("2026-04-29 07:02");
		Host.waitForText("Erin");
		assertTrue(Host.server().lastRequest("1175", "load") != null);
	}

	/** Shows the next council; hours are picked on the wheel (2500) and sent to move it forward. */
	@Test
	public void movingCouncilForward() throws Exception {
		Host.enterVillage();
		Host.navigate(1165);
		Host.waitForText("2026-05-01 20:00");
		Host.click(R.id.scr1165_btn_move_forward);
		assertNull(Host.server().lastRequest("1165", "moveForward"));
		Host.click(R.id.scr1165_hours_input);
		Host.waitForText("Hours to move forward");
		Host.click(R.id.pickerArrowDown);
		Host.click(R.id.pickerArrowDown);
		Host.click(R.id.okButton);
		TextView hours = Host.findView(R.id.scr1165_hours_input);
		assertEquals("3", hours.getText().toString());
		Host.click(R.id.scr1165_btn_move_forward);
		Host.waitForText("2026-05-01 17:00");
		assertEquals("3", Host.server().lastRequest("1165", "moveForward").params.get("params[migrationHoursSelect]"));
	}

	/** The end-of-realm placeholders (1177, 1461) toast their title and link to the race choice; 1458 opens. */
	@Test
	public void endOfRealmScreensOpen() throws Exception {
		Host.enterVillage();
		Host.navigate(1177);
		Host.click(R.id.scr1177_btn_1);
		assertEquals("End of the realm", ShadowToast.getTextOfLatestToast());
		Host.navigate(1461);
		Host.click(R.id.scr1461_btn_1);
		assertEquals("Realm results", ShadowToast.getTextOfLatestToast());
		clickText("Choose your race");
		Host.waitForView(R.id.scr1010_btn_race_imperian);
		Host.navigate(1458);
		Host.waitForView(R.id.scr1458_btn4);
		Host.waitForText("South-eastern castle");
	}

	/** Registering for the next realm shows it and sends the id it loaded. */
	@Test
	public void registeringForNextRealm() throws Exception {
		Host.enterVillage();
		Host.navigate(1512);
		Host.waitForText("The realm Ironcoast opens on 2026-06-01.");
		Host.click(R.id.scr1512_register);
		Host.waitForText("You will start in Ironcoast");
		assertEquals("23", Host.server().lastRequest("1512", "register").params.get("params[id]"));
		assertEquals("You are registered in Ironcoast.", ShadowToast.getTextOfLatestToast());
		Host.click(R.id.scr1512_cancel);
		Host.waitFor(() -> Host.findView(R.id.scr1512_register) == null);
	}

	/** An expired session in the reply to any request shows 1600, whose button goes back to login. */
	@Test
	public void expiredSessionLeadsBackToLogin() throws Exception {
		Host.enterVillage();
		Host.navigate(1165);
		Host.waitForText("2026-05-01 20:00");
		reply("1165", "load", "{\"id\":\"1165\",\"error\":{\"code\":9999,\"message\":\"session\"}}");
		Host.waitForText("Session expired");
		Host.waitForText("Your session has expired. Please log in again.");
		Host.click(R.id.buttonGotoLogin);
		Host.waitForActivity(LoginActivity.class);
		Host.waitForView(R.id.buttonLogin);
		assertTrue(App.cookieStore.getCookies().isEmpty());
		assertEquals("", App.userId);
	}

	/** Most error codes show the server's message in 1509 and keep the screen as it was; a ban shows it in 1600. */
	@Test
	public void errorRepliesOnScreens() throws Exception {
		Host.enterVillage();
		Host.navigate(1169);
		Host.waitForText("alice@example.org");
		reply("1169", "sendConfirmation", "{\"id\":\"1169\",\"error\":{\"code\":17,\"message\":\"Wait an hour before asking again.\"},"
				+ "\"result\":{\"current_mail\":\"\"}}");
		Host.waitForText("Wait an hour before asking again.");
		assertEquals("alice@example.org", ((TextView) Host.findView(R.id.scr1169_user_email)).getText().toString());
		Host.click(R.id.scr1509_close_button);

		reply("1169", "load", "{\"id\":\"1169\",\"error\":{\"code\":4767,\"message\":\"Banned until 2026-05-09.\"}}");
		Host.waitForView(R.id.buttonGotoLogin);
		Host.waitForText("Banned until 2026-05-09.");
		Host.waitForText("Error");
	}

	/** "Wrong username or password." from a screen other than login ends the session there and then. */
	@Test
	public void wrongCredentialsOnAScreenLogOut() throws Exception {
		Host.enterVillage();
		Host.navigate(1175);
		Host.waitForText("Erin");
		reply("1175", "load", "{\"id\":\"1175\",\"error\":{\"code\":1,\"message\":\"Wrong username or password.\"}}");
		Host.waitForView(R.id.buttonLogin);
		assertTrue(App.cookieStore.getCookies().isEmpty());
		assertTrue(App.ownedProvinces.isEmpty());
	}

	/** The village's own request (not a screen) maps a blocked account to 1600 too. */
	@Test
	public void blockedAccountInVillageReply() throws Exception {
		VillageActivity village = Host.enterVillage();
		assertTrue(!village.checkForErrors("{\"id\":\"1045\",\"error\":{\"code\":4748,\"message\":\"blocked\"}}"));
		Host.waitForText("Your account is blocked.");
		assertTrue(village.checkForErrors("{\"id\":\"1045\",\"error\":{\"code\":12,\"message\":\"busy\"}}"));
	}

	/** Credentials are kept only after a successful login and fill the fields on the next start. */
	@Test
	public void credentialsAreKeptAfterSuccessfulLogin() throws Exception {
		StartTest.login("alice", "wrong");
		Host.waitForView(R.id.scr1430_btn_try_again);
		assertEquals("", SharedPreferencesUtils.getString(App.USERNAME_KEY, ""));
		Host.click(R.id.scr1430_btn_try_again);
		Host.type(R.id.editTextPassword, "s3cret");
		Host.click(R.id.buttonLogin);
		Host.waitForActivity(BorderGate.class);
		assertEquals("s3cret", SharedPreferencesUtils.getString(App.PASSWORD_KEY, ""));

		Host.launch();
		TextView name = Host.waitForView(R.id.editTextUsername);
		assertEquals("alice", name.getText().toString());
		assertEquals("s3cret", ((TextView) Host.findView(R.id.editTextPassword)).getText().toString());
	}

	/** The device id comes from ANDROID_ID (hex to decimal) once and is kept; the known bad id is not used. */
	@Test
	public void deviceIdIsMadeOnceAndKept() throws Exception {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		SharedPreferencesUtils.removeString("bid_cookie_value");
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "ff");
		assertEquals("255", SharedPreferencesUtils.getBid());
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "1a");
		assertEquals("255", SharedPreferencesUtils.getBid());

		SharedPreferencesUtils.removeString("bid_cookie_value");
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		String bid = SharedPreferencesUtils.getBid();
		assertTrue(!new BigInteger("9774d56d682e549c", 16).toString().equals(bid));
		assertEquals(bid, SharedPreferencesUtils.getBid());
	}

	/** Before the 48 hours pass, the vacation dialog shows when it may end and offers no button. */
	@Test
	public void vacationCannotEndEarly() throws Exception {
		realmList();
		clickInRow("Sunreach", R.id.layout_realm_btn_login);
		Host.waitForText("so you can end it now.");
		reply("1003", "load", "{\"id\":\"1003\",\"result\":{\"can_leave_mode\":false,\"date_48h_expire\":\"2026-05-02 18:00\"}}");
		Host.waitForText("You can end it after 2026-05-02 18:00");
		assertTrue(!Host.findView(R.id.stop_vacation_btn).isShown());
	}

	/** A refused race choice or registration shows the server's message and goes no further. */
	@Test
	public void refusedRegistrationStaysOnItsStep() throws Exception {
		realmList();
		App.navigate(1010);
		Host.waitForView(R.id.scr1010_btn_race_imperian);
		reply(App.screenHostActivity.mCurrentScreen, "1010", "chooseRace", "{\"id\":\"1010\",\"error\":{\"code\":3,\"message\":\"This realm is full.\"}}");
		Host.waitForText("This realm is full.");
		Host.click(R.id.scr1509_close_button);
		assertTrue(Host.current instanceof BorderGate);

		Bundle args = new Bundle();
		args.putString("username", "carol");
		args.putString("password", "secret1");
		App.navigate(1009, args);
		Host.waitForView(R.id.scr1009_agree);
		reply(App.screenHostActivity.mCurrentScreen, "1009", "register", "{\"id\":\"1009\",\"error\":{\"code\":5,\"message\":\"This username is taken.\"}}");
		Host.waitForText("This username is taken.");
		assertTrue(Host.current instanceof BorderGate);
		assertEquals("alice", SharedPreferencesUtils.getString(App.USERNAME_KEY, ""));
	}

	/** Hands a reply to the screen that sent the last command, as BaseCmdHelper's response handler does. */
	private static void reply(String uid, String action, String json) throws Exception {
		reply(App.view, uid, action, json);
	}

	private static void reply(Screen screen, String uid, String action, String json) throws Exception {
		screen.onCmdSuccess(uid, action, json);
		Host.waitFor(() -> true);
	}

	/** Enters the village and opens the settings from its menu. */
	private static void settings() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonSettings);
		Host.waitForView(R.id.scr1164_btn_logout);
		Host.waitForText("Language");
		assertTrue(Host.server().lastRequest("1164", "load") != null);
	}

	/** Logs in as alice: the realm list shows. */
	private static void realmList() throws Exception {
		StartTest.login("alice", "s3cret");
		Host.waitForActivity(BorderGate.class);
		Host.waitForText("Frostvale");
	}

	/** Scrolls the shown lists until a view shows this text, and returns that view. */
	private static View scrollTo(String text) throws Exception {
		View decor = Host.current.getWindow().getDecorView();
		Host.waitFor(() -> find(decor, text) != null || lists(decor).stream().anyMatch(l -> l.getCount() > 0));
		for (ListView list : lists(decor)) {
			for (int i = 0; find(decor, text) == null && i < list.getCount(); i++) {
				list.setSelection(i);
				Host.waitFor(() -> !list.isLayoutRequested());
			}
		}
		Host.waitFor(() -> find(decor, text) != null);
		return find(decor, text);
	}

	/** Clicks the view with this id in the row (or other parent) that shows this text. */
	private static void clickInRow(String text, int id) throws Exception {
		Host.waitForReply();
		View row = scrollTo(text);
		while (row.findViewById(id) == null) {
			row = (View) row.getParent();
		}
		row.findViewById(id).performClick();
		Host.waitFor(() -> true);
	}

	/** Taps the list row that shows this text. */
	private static void clickItem(String text) throws Exception {
		Host.waitForReply();
		View row = scrollTo(text);
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		ListView list = (ListView) row.getParent();
		list.performItemClick(row, list.getPositionForView(row), 0);
		Host.waitFor(() -> true);
	}

	/** Clicks the view (e.g. a tab) that shows this text. */
	private static void clickText(String text) throws Exception {
		Host.waitForReply();
		scrollTo(text).performClick();
		Host.waitFor(() -> true);
	}

	private static List<ListView> lists(View v) {
		List<ListView> lists = new ArrayList<ListView>();
		if (v instanceof ListView && v.isShown()) {
			lists.add((ListView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				lists.addAll(lists(((ViewGroup) v).getChildAt(i)));
			}
		}
		return lists;
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
