/*
 * Member list of the player's own alliance, built on the shared members-list screen with
 * isMyAlliance set, the name taken from App.allianceName and an empty id; CMD1125 loads it into an
 * MDL1125. Error code 1119 suppresses the negative feedback and navigates back, and other errors
 * go to the base class.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1125;
import org.pelrirel.android.model.MDL1125;
import org.pelrirel.android.model.gen.AllianceMembers_1125_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1125 extends AllianceMembersListScreenEx {
	private static final String TAG = LogUtils
			.makeLogTag("SCR1125");

	public SCR1125() {
		title = R.string.scr1125_title;
		isMyAlliance = true;
	}

	@Override
	protected void prepareScreen() {
		allianceName = App.allianceName;
		allianceId = "";
	}

	@Override
	protected void onLoad() {
		CMD1125.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1125";
	}

	@Override
	protected AllianceMembers_1125_Model createModel() {
		return new MDL1125();
	}

	@Override
	protected void showNegativeFeedback(String text) {
		if (model.getErrorCode() != 1119) {
			super.showNegativeFeedback(text);
		}
	}

	@Override
	protected void onModelError() {
		// The base handler still runs after navigating back, so its error handling applies to 1119
		// too.
		if (model.getErrorCode() == 1119) {
			App.navigateBack();
		}
		super.onModelError();
	}
}
