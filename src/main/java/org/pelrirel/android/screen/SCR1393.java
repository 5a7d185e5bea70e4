/*
 * Send-spies binding that supplies MDL1393 as the model and routes the base screen's hooks to
 * CMD1393: the load sends userId and provinceId, and the send sends userId with a map from
 * province to spy count.
 */
package org.pelrirel.android.screen;

import java.util.HashMap;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1393;
import org.pelrirel.android.model.MDL1393;
import org.pelrirel.android.model.SendSpiesModel;

public class SCR1393 extends SendSpiesScreen {

	public SCR1393() {
		title = R.string.scr1393_title;
	}

	@Override
	protected SendSpiesModel createModel() {
		return new MDL1393();
	}

	@Override
	protected void sendDoLoadCommand() {
		CMD1393.doLoad(this, userId, provinceId);
	}

	@Override
	protected void sendSendSpiesCommand(HashMap<String, String> provinceToSpyCount) {
		CMD1393.sendSpies(this, userId, provinceToSpyCount);
	}
}
