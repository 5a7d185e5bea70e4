package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

/**
 * All four methods send uid 1005 and differ only in their cmd value and args.
 */
public class CMD1005 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1005");

	/**
	 * Used to send command request of type "load".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 */
	@CommandMethod("realms.json")
	public static void doLoad(final Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1005");
		// Here the cmd key itself, not the default, sets the reported action to "load".
		params.put("cmd", "load");

		sendCommand("1005", params);
	}

	/**
	 * Used to send command request of type "choose".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param world
	 *            - The id of the current Realm.
	 * @param lang
	 *            - The language of the current Realm.
	 */
	public static void doLogin(final Screen screen, final String world, final String lang) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1005");
		// Both the request and the reported action are "choose", not "login". World and lang go in
		// as args.
		params.put("cmd", "choose");
		params.putArg("world", world);
		params.putArg("lang", lang);

		sendCommand("1005", params);
	}

	/**
	 * Used to send command request of type "register".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param realmId
	 *            - The id of the current Realm.
	 */
	public static void doRegister(final Screen screen, final String realmId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1005");
		params.put("cmd", "register");
		// The realm id is sent under the realmId arg key, which doBabysit also uses.
		params.putArg("realmId", realmId);

		sendCommand("1005", params);
	}

	/**
	 * Used to send command request of type "babysit".
	 * 
	 * @param screen
	 *            - the current screen that requests the command. After the
	 *            response is received this screen will be notified with the
	 *            result.
	 * @param realmId
	 *            - The id of the current Realm.
	 * @param userId
	 *            - The id of the User.
	 */
	public static void doBabysit(final Screen screen, final String realmId, final String userId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1005");
		// Sends both realmId and userId as args, and the screen sees the action babysit.
		params.put("cmd", "babysit");
		params.putArg("realmId", realmId);
		params.putArg("userId", userId);

		sendCommand("1005", params);
	}

}
