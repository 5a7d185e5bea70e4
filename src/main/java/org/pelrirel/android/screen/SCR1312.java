/*
 * Shows another player's military profile, reusing MilitaryProfileSimpleScreen with isOwnProfile
 * set to false. Data loads through CMD1312 into the MDL1312 returned by createModel. The action
 * overrides send the player or alliance to other screens, and addTabs pairs this tab with the
 * description screen (uid 1311) using the same player id and name.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1312;
import org.pelrirel.android.model.MDL1312;
import org.pelrirel.android.model.gen.PlayerProfileMilitary_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1312 extends MilitaryProfileSimpleScreen{
	
	private static final String TAG = LogUtils.makeLogTag("SCR1312");
	
	public SCR1312() {
		super();
		isOwnProfile = false;
	}
	
	@Override
	protected void onLoad() {
		CMD1312.doLoad(this, playerId);
	}

	@Override
	protected void viewAllianceOrInvite() {
		// With an empty alliance name nothing happens; otherwise screen 1309 opens with the
		// alliance name and id.
		if(allianceName.length() > 0){
			Bundle data = new Bundle();
			data.putString("alliance_name", allianceName);
			data.putString("allianceId", allianceId);
			App.navigate(Integer.valueOf(1309), data);
		}
	}
	
	@Override
	protected void writeMessage() {
		Bundle extras = new Bundle();
		extras.putString("user_id", playerId);
		extras.putString("user_name", playerName);
		App.navigate(Integer.valueOf(1078),extras);
	}

	@Override
	protected void showOnMap() {
		// The map coordinates come from the loaded MDL1312.
		App.goToMap(((MDL1312) model).posX, ((MDL1312) model).posY);			
	}
	
	@Override
	protected String getUid() {
		return "1312";
	}
	
	@Override
	protected void addTabs() {
		Bundle args = new Bundle();
		args.putString("player_id", playerId);
		args.putString("player_name", playerName);
		addTab(R.string.ui_military, 0, true);
		addTab(R.string.ui_description, 1311, false, args);
	}

	@Override
	public PlayerProfileMilitary_Model createModel() {
		return new MDL1312();
	}
}
