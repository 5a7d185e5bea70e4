/*
 * Sends spies for one user. It loads the form through CMD1419 with userId and provinceId, then
 * passes the id-to-count map it receives, along with userId, to CMD1419.sendSpies.
 */
package org.pelrirel.android.screen;

import java.util.HashMap;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1419;
import org.pelrirel.android.model.MDL1419;
import org.pelrirel.android.model.SendSpiesModel;

public class SCR1419 extends SendSpiesScreen {

	public SCR1419() {
		title = R.string.scr1419_title;
	}

	@Override
	protected SendSpiesModel createModel() {
		return new MDL1419();
	}

	@Override
	protected void sendDoLoadCommand() {
		CMD1419.doLoad(this, userId, provinceId);
	}

	@Override
	protected void sendSendSpiesCommand(HashMap<String, String> idToCountTuples) {
		CMD1419.sendSpies(this, userId, idToCountTuples);
	}
}
