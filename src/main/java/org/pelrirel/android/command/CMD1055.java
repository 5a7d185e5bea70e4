/*
 * Groups profile requests on command 1055: loading your own or another player's profile, updating
 * or removing the description, reporting a user or an avatar, and uploading an avatar file. Every
 * method calls prepare on the screen before building its parameters, and all but doRemove set uid
 * 1055.
 */
package org.pelrirel.android.command;

import java.io.File;
import java.io.FileNotFoundException;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1055 extends BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("CMD1055");

	@CommandMethod("playerProfileDescription.json")
	public static void doLoad(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1055");
		params.put("cmd", "load");
		sendCommand("1055", params);
	}

	/**
	 * Works like the one-argument doLoad but also adds userId through putArg, so the request names
	 * a specific player.
	 */
	public static void doLoad(Screen window, String userId) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1055");
		params.put("cmd", "load");
		params.putArg("userId", userId);
		sendCommand("1055", params);
	}

	public static void doUpdate(Screen window, String description) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1055");
		params.put("cmd", "update");
		// The description goes as a form-data argument, not through putArg as the user ids do.
		params.putFormdataArg("description", description);
		sendCommand("1055", params);
	}

	public static void doRemove(Screen window) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("cmd", "remove");
		sendCommand("1055", params);
	}

	public static void doReport(Screen window, String userId) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1055");
		params.put("cmd", "report");
		params.putArg("userId", userId);
		sendCommand("1055", params);
	}

	public static void doUploadAvatar(Screen window, File image) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1055");
		// Putting a File can throw FileNotFoundException. When that happens, sendCommand is
		// skipped, the stack trace is printed and the caller gets no signal. This request also
		// sets no cmd field.
		try {
			params.put("avatar_image", image);
			sendCommand("1055", params);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void doReportAvatar(Screen window, String userId) {
		prepare(window);
		CommandParams params = new CommandParams();
		params.put("uid", "1055");
		params.put("cmd", "reportAvatar");
		params.putArg("userId", userId);
		sendCommand("1055", params);
	}
}
