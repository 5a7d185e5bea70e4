package org.pelrirel.android;

import static org.pelrirel.android.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Premium: diamonds are the game server's currency. */
// a tall screen, so that the premium home shows all its rows at once
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PremiumTest {

	@Before
	public void clearRequests() throws Exception {
		Host.server().reset();
	}

	/** The village menu opens the premium home: diamonds, the items, holiday protection as offered. */
	@Test
	public void premiumHomeShowsDiamondsAndItems() throws Exception {
		openPremium(null);
		assertNotNull(Host.server().lastRequest("1058", "load"));
		assertEquals("35", text(R.id.available_diamonds));
		String shown = Host.describe();
		assertTrue(shown, shown.contains("text: Premium account\n  text: Resource caskets\n  text: Ten-hour production\n"
				+ "  text: Vacation mode\n  text: Buy diamonds\n  text: Buy diamonds by text message\n"
				+ "  text: Transfer diamonds\n  text: Holiday protection\n"));
		// the two items with no screen show the under-construction dialog
		clickRow("Buy diamonds");
		Host.waitForText("text: " + Host.current.getString(R.string.dialog_uc_msg));
	}

	/** A pack that costs more than the diamonds shows 1051; one that costs all of them is activated. */
	@Test
	public void premiumAccountActivatesOrAsksForDiamonds() throws Exception {
		openPremium("Premium account");
		Host.waitForText("text: 2 weeks\n  text: 20\n  button: Activate\n  text: 1 month\n  text: 35\n");
		assertTrue(Host.describe().contains("text: Production +20%\n  text: Population growth +10%\n  text: Attack +5%\n"
				+ "  text: Defence +5%\n  text: Training time -15%, barracks capacity +25%\n"));

		Host.click(R.id.scr1064_button_activate_or_extend_three_months);
		Host.waitForText("text: Not enough diamonds");
		assertEquals("35", text(R.id.value_available_diamonds));
		assertEquals("90", text(R.id.value_needed_diamonds));
		assertNull(Host.server().lastRequest("1064", "activate"));
		Host.click(R.id.scr1051_btn_cancel);
		Host.waitFor(() -> Host.findView(R.id.value_needed_diamonds) == null);

		// 35 diamonds are enough for a pack of 35
		Host.click(R.id.scr1064_button_activate_or_extend_one_month);
		assertEquals("1m", sent("1064", "activate").params.get("params[pack]"));
		Host.waitForText("text: Expires in:\n  text: 30 days\n  text: Active until\n  text: 16.06.2024 18:40\n");
		assertEquals("0", text(R.id.available_diamonds));
		assertEquals("Extend", text(R.id.scr1064_button_activate_or_extend_two_weeks));
		assertEquals("Your premium account is active for 1 month.", ShadowToast.getTextOfLatestToast());
	}

	/** Resource caskets are under construction. */
	@Test
	public void resourceCasketsAreUnderConstruction() throws Exception {
		openPremium("Resource caskets");
		Host.waitForText("text: " + Host.current.getString(R.string.dialog_uc_msg));
		assertNull(Host.server().lastRequest("1066", null));
	}

	/** The ten hours' production is shown and received; then it shows as taken. */
	@Test
	public void tenHourProductionIsReceived() throws Exception {
		openPremium("Ten-hour production");
		Host.waitForText("text: 10500\n  text: 7700\n  text: 7200\n  text: 3800\n  text: Price:\n  text: 10\n");
		assertTrue(Host.describe().contains("text: Receive at once what your settlements produce in 10 hours.\n"));
		Host.click(R.id.scr1068_receive_btn);
		assertNotNull(sent("1068", "receive"));
		Host.waitForText("text: Already received\n  text: You have received your 10-hour production today.");
		assertEquals("25", text(R.id.available_diamonds));
		assertTrue(Host.describe().indexOf("button: Receive") < 0);
	}

	/** Vacation mode starts only once the player confirms, and the app goes back to the login. */
	@Test
	public void vacationModeStartsAndLogsOut() throws Exception {
		openPremium("Vacation mode");
		Host.waitFor(() -> "35".equals(text(R.id.available_diamonds)));
		Host.click(R.id.scr1169_vacation_mode_activate_button);
		Host.waitForText("text: Start vacation mode now? You will be logged out.");
		Host.click(R.id.buttonCancel);
		Host.waitFor(() -> Host.findView(R.id.buttonCancel) == null);
		assertNull(Host.server().lastRequest("1069", "activate"));

		Host.click(R.id.scr1169_vacation_mode_activate_button);
		Host.click(R.id.buttonOk);
		assertNotNull(sent("1069", "activate"));
		Host.waitForView(R.id.buttonLogin);
		assertEquals("", App.REALM_ID);
	}

	/** Holiday protection, offered on the premium home, is activated after confirming. */
	@Test
	public void holidayProtectionIsActivated() throws Exception {
		openPremium("Holiday protection");
		Host.waitForText("text: Holiday protection keeps your settlements safe until 02.01.2025 00:00.");
		Host.click(R.id.scr1070_holiday_protection_activate_button);
		Host.waitForText("text: Activate holiday protection until 02.01.2025 00:00?\n  button: Yes\n  button: No\n");
		Host.click(R.id.buttonOk);
		assertNotNull(sent("1070", "activate"));
		Host.waitForText("text: Active until 02.01.2025 00:00");
		assertTrue(Host.describe().indexOf("button: Activate protection") < 0);
	}

	/** Getting diamonds (1072) is under construction; sending (1071) goes to the chosen realm. */
	@Test
	public void diamondsAreSentToAnotherRealm() throws Exception {
		openPremium("Transfer diamonds");
		Host.waitForText("text: " + Host.current.getString(R.string.dialog_uc_msg));
		assertNull(Host.server().lastRequest("1072", null));
		Host.click(R.id.closeButton);

		// nothing in the UI leads to 1071 but the tab of 1072
		Host.navigate(1071);
		Host.waitForText("text: You have\n  text: 35\n  text: diamonds in this realm.\n");
		Host.click(R.id.scr1071_transfer_btn);
		Host.waitFor(() -> true);
		// nothing is sent while the amount is 0
		assertNull(Host.server().lastRequest("1071", "send"));

		SeekBar amount = Host.findView(R.id.scr1071_seekBarMove);
		assertEquals(35, amount.getMax());
		amount.setProgress(10);
		assertEquals("10", text(R.id.scr1071_textViewSeekBarPosition));
		Host.click(R.id.scr1071_transfer_btn);
		GameServer.Request send = sent("1071", "send");
		assertEquals("14", send.params.get("params[toId]"));
		assertEquals("10", send.params.get("params[amount]"));
		Host.waitFor(() -> "25".equals(text(R.id.available_diamonds)));
	}

	// --- helpers -------------------------------------------------------------------------

	/** Logs in, opens the premium home from the village menu and then the given row (if any). */
	private static void openPremium(String homeRow) throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonPremium);
		Host.waitForText("text: Holiday protection");
		if (homeRow != null) {
			clickRow(homeRow);
		}
	}

	private static String text(int id) {
		TextView v = Host.findView(id);
		return v == null ? null : v.getText().toString();
	}

	/** Taps the list row that shows this text, as the user does. */
	private static void clickRow(String text) throws Exception {
		Host.waitForReply();
		Host.waitFor(() -> row(Host.current.getWindow().getDecorView(), text) != null);
		View r = row(Host.current.getWindow().getDecorView(), text);
		ListView list = (ListView) r.getParent();
		list.performItemClick(r, list.getPositionForView(r), 0);
		Host.waitFor(() -> true);
	}

	/** The shown row of a list whose label has this text. */
	private static View row(View v, String text) {
		if (!v.isShown()) {
			return null;
		}
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			for (int i = 0; i < list.getChildCount(); i++) {
				TextView label = (TextView) list.getChildAt(i).findViewById(R.id.textViewLabel);
				if (label != null && text.equals(label.getText().toString())) {
					return list.getChildAt(i);
				}
			}
			return null;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = row(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
