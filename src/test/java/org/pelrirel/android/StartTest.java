/*
 * Tests the app's start against the stub game server: the config fetch and its version gate, then
 * the login form. Each test starts from Host.launch(), directly or through login(), and reads back
 * what the server recorded, so the order of the recorded requests matters.
 */
package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;

/** Config fetch and version gate, login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Running before and after each test keeps one test's recorded requests and config changes out
	 * of the next.
	 */
	@Before
	@After
	public void resetServer() throws Exception {
		Host.server().reset();
	}

	@Test
	public void currentVersionGoesOnToLogin() throws Exception {
		Host.launch();
		Host.waitForView(R.id.buttonLogin);
		assertTrue(Host.current instanceof LoginActivity);
		// The config fetch must be the first request, carrying the app's own version.
		GameServer.Request config = Host.server().getRequests().get(0);
		assertEquals("/mobileConfigAndroid1.php", config.path);
		assertEquals("1.0.0", config.params.get("version"));
	}

	@Test
	public void olderVersionShowsUpdateDialogAndStops() throws Exception {
		// A minimum of 1.2.0 is above the app's 1.0.0, so the start must stop at the update
		// dialog.
		Host.server().setConfig("MIN_VERSION", "1.2.0");
		Host.launch();
		TextView message = Host.waitForView(R.id.update_version_dialog_text);
		assertEquals("A newer version of the app is needed to play.", message.getText().toString());
		Host.click(R.id.update_version_dialog_update_button);
		Thread.sleep(300);
		Host.waitFor(() -> true);
		assertTrue(Host.current instanceof SplashActivity);
		// Only the config fetch was recorded, so no login request followed the update button.
		assertEquals(1, Host.server().getRequests().size());
	}

	@Test
	public void rightPasswordReachesRealmList() throws Exception {
		login("alice", "s3cret");
		Host.waitForActivity(BorderGate.class);
		Host.waitForText("Northmarch");
		Host.waitForText("Frostvale");
		GameServer.Request login = Host.server().lastRequest("1004", "login");
		assertEquals("alice", login.params.get("params[uname]"));
		assertEquals("s3cret", login.params.get("params[password]"));
	}

	@Test
	public void wrongPasswordShowsLoginErrorDialog() throws Exception {
		login("alice", "wrong");
		Host.waitForView(R.id.scr1430_btn_try_again);
		Host.waitForText("Wrong username or password");
		assertTrue(Host.current instanceof LoginActivity);
	}

	/**
	 * Only fills in and submits the form; each caller waits for its own outcome.
	 */
	static void login(String name, String password) throws Exception {
		Host.launch();
		Host.type(R.id.editTextUsername, name);
		Host.type(R.id.editTextPassword, password);
		Host.click(R.id.buttonLogin);
	}
}
