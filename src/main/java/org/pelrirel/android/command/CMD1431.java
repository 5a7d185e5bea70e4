package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1431 extends BaseCmdHelper {

	 private static final String TAG = LogUtils.makeLogTag("CMD1431");
	 
	 /**
	  * Send the password reminder to the provided email.
	  *
	  * @param listener
	  *            The screen listener for the command result events.
	  */
	 public static void sendPassword(Screen listener, String email) {
	        prepare(listener);

	        CommandParams extraParams = new CommandParams();
	        // No uid is put here. Only cmd and the email argument go with command 1431.
	        extraParams.put("cmd", "load");
	        // The email is passed on as given. This method does no format or empty check.
	        extraParams.putArg("email", email);
	        sendCommand("1431", extraParams);
	    }
}
