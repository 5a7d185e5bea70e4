package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account, realm and session jobs (J02, J04-J18), error handling (N11), stored credentials (N12). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@After
	public void resetServer() throws Exception {
		Host.server().reset();
	}

	/** J02: the login error dialog's "forgot password" opens 1431, which sends the e-mail. */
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
}
