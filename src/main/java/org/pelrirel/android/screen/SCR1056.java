/*
 * Own military profile tab: it sets isOwnProfile on MilitaryProfileSimpleScreen, loads data for
 * App.userId through CMD1056 into an MDL1056 from createModel, and links to description tab 1055.
 * The alliance, message and map actions are overridden to do nothing.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1056;
import org.pelrirel.android.model.MDL1056;
import org.pelrirel.android.model.gen.PlayerProfileMilitary_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1056 extends MilitaryProfileSimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1056");

	public SCR1056() {
		super();
		isOwnProfile = true;
	}

	@Override
	protected void onLoad() {
		// The id comes from App.userId, so this screen always loads the signed-in player's
		// profile.
		String userId = App.userId;
		CMD1056.doLoad(this, userId);
	}

	@Override
	protected String getUid() {
		return "1056";
	}

	@Override
	protected void addTabs() {
		addTab(R.string.io_mobile_str_military_mobile, 0, true);
		addTab(R.string.tab_description, 1055, false);
	}

	protected void viewAllianceOrInvite() {
		// do nothing
	}

	protected void writeMessage() {
		// do nothing
	}

	protected void showOnMap() {
		// do nothing

	}

	public PlayerProfileMilitary_Model createModel() {
		return new MDL1056();
	}

}
