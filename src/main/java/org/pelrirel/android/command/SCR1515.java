package org.pelrirel.android.command;

import java.util.HashMap;

import org.pelrirel.android.model.MDL1198;
import org.pelrirel.android.model.SendSpiesModel;
import org.pelrirel.android.screen.SendSpiesScreen;

public class SCR1515 extends SendSpiesScreen {

	/**
	 * Reuses the send-spies screen with MDL1198 as its model and routes both requests through
	 * CMD1198 with the user and province the screen was opened with.
	 */
	@Override
	protected SendSpiesModel createModel() {
		return new MDL1198();
	}

	@Override
	protected void sendDoLoadCommand() {
		CMD1198.doLoad(this, userId, provinceId);
	}

	@Override
	protected void sendSendSpiesCommand(HashMap<String, String> spies) {
		CMD1198.sendSpies(this, userId, spies);
	}
}
