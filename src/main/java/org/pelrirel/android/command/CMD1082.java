package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

/**
 * Builds the requests for one private conversation; every method here sends under command 1082.
 */
public class CMD1082 extends BaseCmdHelper {
	private static final String TAG = LogUtils.makeLogTag("CMD1082");

	/**
	 * @param screen
	 * @param userId
	 *            : a player ID
	 * @param userName
	 *            : player's name
	 * @param page
	 *            : the current conversation page
	 */
	@CommandMethod("messagesProvateConversation - 1082.json")
	public static void doLoad(final Screen screen,
			@CommandParameter("35340367") String userId,
			@CommandParameter("SAMPLE_PLAYER") String userName,
			@CommandParameter("1") String page) {
		prepare(screen);
		CommandParams params = new CommandParams();
		// Only the load request sets uid; the report, ignore, delete and send requests leave it
		// out.
		params.put("uid", "1082");
		params.put("cmd", "load");
		params.putArg("userId", userId);
		params.putArg("userName", userName);
		// Page is passed through as given, so a null page is not replaced here.
		params.putArg("page", page);
		sendCommand("1082", params);
	}

	/**
	 * 
	 * @param screen
	 * @param userId
	 *            : a player ID
	 * @param userName
	 *            : player's name
	 * @param page
	 *            : the current application page
	 * @param idList
	 *            : a list of ID's of the reported messages
	 */
	public static void report(Screen screen, String userId, String userName,
			int page, String[] idList) {
		doMessageAction(screen, "report", userId, userName, page, idList);
	}

	public static void ignore(Screen screen, String userId, String userName,
			int page, String id) {
		// Wraps the single id in a one-element array so ignore shares the idList path with report
		// and delete.
		String[] idList = new String[] { id };
		doMessageAction(screen, "ignore", userId, userName, page, idList);
	}

	public static void delete(Screen screen, String userId, String userName,
			int page, String[] idList) {
		doMessageAction(screen, "delete", userId, userName, page, idList);
	}

	/**
	 * Shared body for report, ignore and delete. cmdName selects the action, and page is sent as
	 * its decimal text, e.g. 2 becomes "2".
	 */
	private static void doMessageAction(Screen screen, String cmdName,
			String userId, String userName, int page, String[] idList) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", cmdName);
		params.putArg("userId", userId);
		params.putArg("userName", userName);
		params.putArg("page", String.valueOf(page));
		params.putArrayArg("idList", idList);
		sendCommand("1082", params);
	}

	/**
	 * @param screen
	 * @param userId
	 *            : a player ID
	 * @param userName
	 *            : player's name
	 * @param page
	 *            : the current application page
	 * @param message
	 *            : the message written by the user
	 */
	public static void sendMessage(Screen screen, String userId,
			String userName, int page, String message) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("cmd", "send");
		params.putArg("userId", userId);
		params.putArg("userName", userName);
		params.putArg("page", String.valueOf(page));
		params.putArg("message", message);
		sendCommand("1082", params);
	}
}
