/*
 * Builds a rename request that carries the bookmark id and the text id as form-data arguments. It
 * is sent under command 1034 after prepare runs on the screen.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;

public class CMD1037 extends BaseCmdHelper {

	public static void renameBookmark(Screen window, String bkId, String textId) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1034");
		params.put("cmd", "rename");
		params.putFormdataArg("bkId", bkId);
		params.putFormdataArg("textId", textId);
		sendCommand("1034", params);
	}

}
