/*
 * Loads one page of a typed conversation through command "1087", after prepare(screen), with uid
 * "1087" and cmd "load".
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1087 extends BaseCmdHelper {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1087");

	@CommandMethod("messagesSystemConversation - 1087.json")
	public static void doLoad(final Screen screen,
			@CommandParameter("6") String itemId,
			@CommandParameter("Trade") String name,
			@CommandParameter("1") String page) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "1087");
		params.put("cmd", "load");
		// The Java parameters itemId and name go out under the keys typeId and typeName, so the
		// request keys differ from the parameter names. The page string is sent unchanged.
		params.putArg("typeId", itemId);
		params.putArg("typeName", name);
		params.putArg("page", page);
		sendCommand("1087", params);
	}
}
