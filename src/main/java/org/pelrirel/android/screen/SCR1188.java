/*
 * First step of attacking a player in the current province. Province swipes reload the data
 * through `CMD1188` and clear the slider selection. `doNextStep()` packs the target player, the
 * location, the chosen unit counts and the formation into a bundle for screen 1191, and a model
 * error goes back.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1188;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1188;
import org.pelrirel.android.utils.LogUtils;

/**
 * UID: 1188
 */
public class SCR1188 extends AttackScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1188");

	public SCR1188() {
		title = R.string.scr1188_title;
	}

	@Override
	protected BaseModel createModel() {
		return new MDL1188();
	}

	@Override
	public void onProvinceRequestNext() {
		// The swipe happens before the reload so that `doLoad` fetches the newly shown province.
		App.swipeNext();
		CMD1188.doLoad(this);
		clearSliderSelection();
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1188.doLoad(this);
		clearSliderSelection();
	}

	@Override
	protected void onLoad() {
		CMD1188.doLoad(this);
	}

	@Override
	protected void doNextStep() {
		Bundle bundle = new Bundle();

		Bundle thisBundle = getArguments();
		if (thisBundle != null) {
			String playerName = thisBundle.getString("player_name");
			// The location is forwarded only when a player name is present. The name is renamed to
			// `user_name` for the next screen.
			if (playerName != null) {
				bundle.putString("user_name", playerName);
				String location = thisBundle.getString("location");
				if (location != null) {
					bundle.putString("location", location);
				}
			}
		}

		Map<String, String> unitToType = getSelectedUnits();
		Set<Map.Entry<String, String>> units = unitToType.entrySet();
		// Each selected unit type becomes its own bundle key with its count as the value.
		for (Map.Entry<String, String> entry : units) {
			String type = entry.getKey();
			String count = entry.getValue();
			bundle.putString(type, count);
		}

		// Values of 1 or less become "1", for example 0 becomes "1", while 3 stays "3".
		if (selectedFormation > 1) {
			bundle.putString("formation", String.valueOf(selectedFormation));
		} else {
			bundle.putString("formation", String.valueOf(1));
		}

		App.navigate(1191, bundle);
	}

	@Override
	protected String getUid() {
		return "1188";
	}

	@Override
	protected void onModelError() {
		App.navigateBack();
	}
}
