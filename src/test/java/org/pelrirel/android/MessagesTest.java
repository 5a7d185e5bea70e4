package org.pelrirel.android;

import static org.pelrirel.android.Host.later;
import static org.pelrirel.android.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.model.MDL1080;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Messages: home, private, system, tribune, announcements, notebook. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@Before
	public void clearRequests() throws Exception {
		Host.server().reset();
	}

	/** The village menu opens the messages home, which shows the counts it loaded. */
	@Test
	public void messagesHomeShowsCounts() throws Exception {
		openMessages(null);
		assertNotNull(Host.server().lastRequest("1077", "load"));
		String shown = Host.describe();
		assertTrue(shown, shown.contains("text: Private messages\n  text: 3\n"));
		assertTrue(shown, shown.contains("text: Tribune\n  text: 1\n"));
		// a count of 0 shows no badge
		assertTrue(shown, shown.contains("text: Announcements\n  text: Notebook\n"));
	}

	/** The private inbox lists the threads; several are marked as read at once, one deleted. */
	@Test
	public void privateInboxActsOnSelectedThreads() throws Exception {
		openMessages("Private messages");
		Host.waitForText("Shall we trade iron for wood?");
		assertEquals("1", Host.server().lastRequest("1080", "load").params.get("params[page]"));
		Host.waitForText("text: Carol\n  text: 12.05.2024\n");

		tickAndConfirm(R.id.btnOptions, R.id.btnMarkAsRead, "Bob", "Carol");
		GameServer.Request read = sent("1080", "markAsRead");
		assertEquals("1", read.params.get("params[page]"));
		assertEquals("701 702", ids(read));

		Host.waitFor(() -> Host.findView(R.id.btnOptions).isShown());
		tickAndConfirm(R.id.btnOptions, R.id.btnDelete, "Bob");
		assertEquals("701", ids(sent("1080", "delete")));
		Host.waitFor(() -> row("Bob") == null);
		assertEquals("The messages were deleted.", ShadowToast.getTextOfLatestToast());
	}

	/** A thread opens the conversation; a reply is written in 2502, messages reported and deleted. */
	@Test
	public void conversationSendsReportsIgnoresDeletes() throws Exception {
		openMessages("Private messages");
		clickRow("Bob");
		Host.waitForText("I need iron for the new barracks.");
		GameServer.Request load = Host.server().lastRequest("1082", "load");
		assertEquals("35340367", load.params.get("params[userId]"));
		assertEquals("Bob", load.params.get("params[userName]"));

		Host.click(R.id.btnNewMsg);
		later(250); // the dialog asks for the keyboard 200 ms after it shows
		Host.type(R.id.txtDescription, "See you at dawn.");
		Host.waitForText("16/500");
		Host.server().reset();
		Host.click(R.id.btnSendMessage);
		GameServer.Request send = sent("1082", "send");
		assertEquals("35340367", send.params.get("params[userId]"));
		assertEquals("See you at dawn.", send.params.get("params[message]"));
		sent("1082", "load"); // the dialog closed and the conversation reloads
		Host.waitFor(() -> Host.findView(R.id.txtDescription) == null);

		tickAndConfirm(R.id.btnOptions, R.id.btnReport, "Greetings, neighbour.");
		GameServer.Request report = sent("1082", "report");
		assertEquals("Bob", report.params.get("params[userName]"));
		assertEquals("9010", ids(report));

		Host.waitFor(() -> Host.findView(R.id.btnOptions).isShown());
		tickAndConfirm(R.id.btnOptions, R.id.btnDelete, "I need iron for the new barracks.");
		assertEquals("9011", ids(sent("1082", "delete")));
		Host.waitFor(() -> row("I need iron for the new barracks.") == null);

		Host.click(R.id.btnOptions);
		check("Greetings, neighbour.");
		Host.click(R.id.btnIgnore);
		Host.waitForText("Ignore Bob? You will no longer get their messages.");
		Host.click(R.id.buttonOk);
		assertEquals("701", ids(sent("1082", "ignore")));
	}

	/** "New" in the inbox searches a recipient (1079), writes to him (1078) and opens the conversation. */
	@Test
	public void newMessageFindsRecipientAndSends() throws Exception {
		openMessages("Private messages");
		Host.waitForText("Shall we trade iron for wood?");
		Host.click(R.id.btnNewMsg);
		Host.type(R.id.textFieldSearchQuery, "Bo");
		later(1100); // the search runs once typing has paused for a second
		assertEquals("Bo", sent("1112", "load").params.get("params[searchName]"));
		Host.waitForText("Bob [Iron Pact]");
		clickRow("Bolverk");

		later(250);
		Host.waitForText("text: Bolverk\n");
		assertEquals("35340599", sent("1078", "load").params.get("params[userId]"));
		Host.type(R.id.txtMessage, "Will you join our alliance?");
		Host.click(R.id.btnSend);
		GameServer.Request send = sent("1082", "send");
		assertEquals("35340599", send.params.get("params[userId]"));
		assertEquals("Bolverk", send.params.get("params[userName]"));
		assertEquals("Will you join our alliance?", send.params.get("params[message]"));
		// after sending, the conversation with the recipient opens
		assertEquals("Bolverk", sent("1082", "load").params.get("params[userName]"));
		Host.waitForText("Greetings, neighbour.");
	}

	/** System messages are marked as read; a web message opens 1516, a battle report 1103 and 1129. */
	@Test
	public void systemMessagesAndBattleReport() throws Exception {
		openMessages("System messages");
		tickAndConfirm(R.id.btn_edit, R.id.btn_mark_as_read, "Realm news");
		assertEquals("402", ids(sent("1085", "markAsRead")));

		clickRow("Realm news");
		clickRow("The spring festival begins");
		WebView web = Host.waitForView(R.id.webview);
		assertEquals("http://config.mobile.pelrirel.org/messages/view.php?id=5502",
				shadowOf(web).getLastLoadedUrl());
		Host.current.onBackPressed();
		Host.waitFor(() -> row("The spring festival begins") != null); // reloaded before going on
		Host.current.onBackPressed();

		Host.server().reset();
		clickRow("Battle reports");
		GameServer.Request conv = sent("1087", "load");
		assertEquals("1", conv.params.get("params[typeId]"));
		assertEquals("Battle reports", conv.params.get("params[typeName]"));
		clickRow("Your army attacked Dorian and won.");
		Host.waitForText("text: Attacker wins\n  text: alice\n  text: Alliance:\n  text: Iron Pact\n  text: Valour\n  text: 14\n");
		assertEquals("88120", sent("1103", "load").params.get("params[battleId]"));
		String report = Host.describe();
		assertTrue(report, report.contains("text: Population killed\n  text: 45\n  text: Looted resources\n  text: 1200\n"));
		// the defender has no alliance: no alliance label
		assertTrue(report, report.contains("text: Defender loses\n  text: Dorian\n  text: Valour\n"));

		Host.server().reset();
		clickText("Armies");
		Host.waitForText("text: Swordsmen\n  text: 12\n  text: 1 188\n");
		assertEquals("88120", sent("1129", "load").params.get("params[battleId]"));
		String armies = Host.describe();
		assertTrue(armies, armies.contains("text: Attacker alice\n  text: Morale\n  text: 100\n  text: 12\n  text: 88\n"));
	}

	/** The tribune shows the alliance's messages; a new one is written in 2502 and sent. */
	@Test
	public void tribuneShowsAndSends() throws Exception {
		writeToBoard("Tribune", "Scouts report an army near Greyhold.", "1088");
	}

	/** The announcements show the alliance's notices; a new one is written in 2502 and sent. */
	@Test
	public void announcementsShowAndSend() throws Exception {
		writeToBoard("Announcements", "Tax rate rises to 10% next week.", "1090");
	}

	/** Opens a board from the messages home, checks what it loaded, writes and sends a message. */
	private static void writeToBoard(String homeRow, String shown, String uid) throws Exception {
		openMessages(homeRow);
		Host.waitForText(shown);
		assertEquals("1", sent(uid, "load").params.get("params[page]"));
		Host.click(R.id.btnNewMsg);
		later(250);
		Host.waitForText("text: " + homeRow + "\n  field: \n");
		Host.type(R.id.txtDescription, "Hold the line.");
		Host.server().reset();
		Host.click(R.id.btnSendMessage);
		GameServer.Request send = sent(uid, "send");
		assertEquals("1", send.params.get("params[page]"));
		assertEquals("Hold the line.", send.params.get("params[message]"));
		sent(uid, "load"); // the dialog closed and the board reloads
		Host.waitFor(() -> Host.findView(R.id.txtDescription) == null);
	}

	/** The notebook (1092) is under construction; a note is written (1094), read (1096), edited (1095), deleted. */
	@Test
	public void notebookUnderConstructionAndNotes() throws Exception {
		openMessages("Notebook");
		Host.waitForText("This part of the game is not available yet.");
		assertNull(Host.server().lastRequest("1092", null));
		Host.click(R.id.closeButton);

		Host.navigate(1094);
		Host.type(R.id.scr_1094_note_title, "Supplies");
		Host.type(R.id.scr_1094_note_content, "Buy stone.");
		Host.waitForText("Characters left: 290");
		Host.click(R.id.scr_1094_save_button);
		GameServer.Request add = sent("1092", "add");
		assertEquals("Supplies", add.params.get("params[noteTitle]"));
		assertEquals("Buy stone.", add.params.get("params[noteContent]"));
		// saved: back to the notebook, which is under construction
		Host.waitForText("This part of the game is not available yet.");
		assertEquals("The note was saved.", ShadowToast.getTextOfLatestToast());
		Host.click(R.id.closeButton);

		Bundle note = new Bundle();
		note.putString("id", "544");
		App.navigate(1096, note);
		Host.waitForText("Send the cavalry to Greyhold at dawn.");
		assertEquals("544", sent("1096", "load").params.get("params[noteId]"));
		Host.click(R.id.scr1096_arrow_next);
		Host.waitFor(() -> "545".equals(Host.server().lastRequest("1096", "load").params.get("params[noteId]")));

		Host.click(R.id.scr1096_note_content);
		Host.waitForText("field: Attack plan");
		Host.type(R.id.scr_1094_note_content, "Send the cavalry at noon.");
		Host.click(R.id.scr_1094_save_button);
		GameServer.Request edit = sent("1092", "edit");
		assertEquals("544", edit.params.get("params[noteId]"));
		assertEquals("Attack plan", edit.params.get("params[noteTitle]"));
		assertEquals("Send the cavalry at noon.", edit.params.get("params[noteContent]"));
		Host.waitForText("This part of the game is not available yet.");
		Host.click(R.id.closeButton);

		App.navigate(1096, note);
		Host.waitForText("Send the cavalry to Greyhold at dawn.");
		Host.click(R.id.scr1096_delete_button);
		assertEquals("544", sent("1092", "delete").params.get("params[noteId]"));
		Host.waitForText("This part of the game is not available yet.");
	}

	/** Rules: nothing ticked sends nothing; an error reply shows its message; a silenced player cannot write. */
	@Test
	public void inboxEmptySelectionErrorReplyAndSilence() throws Exception {
		openMessages("Private messages");
		Host.waitForText("Shall we trade iron for wood?");
		Host.click(R.id.btnOptions);
		Host.click(R.id.btnMarkAsRead);
		assertNull(Host.findView(R.id.buttonOk));

		check("Carol");
		Host.click(R.id.btnIgnore);
		Host.click(R.id.buttonOk);
		assertEquals("702", ids(sent("1080", "ignore")));
		Host.waitForText("The game team cannot be ignored.");
		Host.click(R.id.scr1509_close_button);
		assertTrue(Host.findView(R.id.btnOptions).isShown());
		assertNotNull(row("Bob"));

		MDL1080 inbox = (MDL1080) App.screenHostActivity.mCurrentScreen.model;
		inbox.canWrite = false;
		inbox.banExpirationDate = "2024-06-01 12:00:00";
		Host.click(R.id.btnNewMsg);
		Host.waitForText("You are silenced and cannot write messages until:\n2024-06-01 12:00:00");
		assertNull(Host.findView(R.id.textFieldSearchQuery));
	}

	/** Rule: report and ignore show only while a message of the other player is ticked. */
	@Test
	public void conversationReportRowFollowsOthersMessages() throws Exception {
		openMessages("Private messages");
		clickRow("Bob");
		Host.waitForText("Greetings, neighbour.");
		Host.click(R.id.btnOptions);
		View othersRow = Host.findView(R.id.scr1082_btn_first_row);
		check("I need iron for the new barracks.");
		assertFalse(othersRow.isShown());
		check("Greetings, neighbour.");
		assertTrue(othersRow.isShown());
		check("Greetings, neighbour.");
		assertFalse(othersRow.isShown());
	}

	// --- helpers -------------------------------------------------------------------------

	/** Logs in, opens the messages home from the village menu and then the given row (if any). */
	private static void openMessages(String homeRow) throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonMessages);
		Host.waitForText("text: System messages\n  text: 5\n");
		if (homeRow != null) {
			clickRow(homeRow);
		}
	}

	/** Clicks the shown button (or other text view) with this text. */
	private static void clickText(String text) throws Exception {
		Host.waitForReply();
		Host.waitFor(() -> find(Host.current.getWindow().getDecorView(), text) != null);
		find(Host.current.getWindow().getDecorView(), text).performClick();
		Host.waitFor(() -> true);
	}

	private static View find(View v, String text) {
		if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The values of params[idList][i], sorted, space separated. */
	private static String ids(GameServer.Request r) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; r.params.containsKey("params[idList][" + i + "]"); i++) {
			ids.add(r.params.get("params[idList][" + i + "]"));
		}
		Collections.sort(ids);
		return String.join(" ", ids);
	}

	/** Taps a list row that shows this text, as the user does. */
	private static void clickRow(String text) throws Exception {
		Host.waitForReply();
		Host.waitFor(() -> row(text) != null);
		View r = row(text);
		ListView list = (ListView) r.getParent();
		list.performItemClick(r, list.getPositionForView(r), 0);
		Host.waitFor(() -> true);
	}

	/** Ticks the check box of the row that shows this text. */
	/** Opens the selection with the options button, ticks these rows, presses the action and confirms. */
	private static void tickAndConfirm(int options, int action, String... rows) throws Exception {
		Host.click(options);
		for (String text : rows) {
			check(text);
		}
		Host.click(action);
		Host.click(R.id.buttonOk);
	}

	private static void check(String text) throws Exception {
		Host.waitFor(() -> row(text) != null && row(text).findViewById(R.id.imgMark).isShown());
		row(text).findViewById(R.id.imgMark).performClick();
	}

	/** The shown list row (of any list in front) holding a text view with this text. */
	private static View row(String text) {
		return Host.current == null ? null : row(Host.current.getWindow().getDecorView(), text);
	}

	private static View row(View v, String text) {
		if (!v.isShown()) {
			return null;
		}
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			for (int i = 0; i < list.getChildCount(); i++) {
				if (hasText(list.getChildAt(i), text)) {
					return list.getChildAt(i);
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = row(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static boolean hasText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
