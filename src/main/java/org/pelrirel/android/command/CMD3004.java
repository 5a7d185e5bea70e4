/*
 * Builds the bank requests for uid 3004. doLoad sends action load, and doTakeLoan sends action
 * takeLoan with a loan_id. Both call prepare(screen) before building their params and sending them
 * under the bank command.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD3004 extends BaseCmdHelper {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD3004");

	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "3004");
		params.put("action", "load");
		sendCommand("bank", params);
	}

	public static void doTakeLoan(Screen screen,
			@CommandParameter("3") String loanId) {
		prepare(screen);
		CommandParams params = new CommandParams();
		params.put("uid", "3004");
		params.put("action", "takeLoan");
		// The overridden put drops a null or empty loanId, so such a call sends only uid and
		// action.
		params.put("loan_id", loanId);
		sendCommand("bank", params);
	}
}
