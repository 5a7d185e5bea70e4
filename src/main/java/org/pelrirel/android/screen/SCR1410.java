/*
 * First attack step: available units are loaded through CMD1410 with a swipe before each
 * province-change reload. On the next step, the optional target name, the selected units and the
 * formation are bundled and sent to screen 1413.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1410;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1410;

public class SCR1410 extends AttackScreen {

	public SCR1410() {
		title = R.string.scr1410_title;
	}

	@Override
	protected BaseModel createModel() {
		return new MDL1410();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1410.doLoad(this);

	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1410.doLoad(this);

	}

	@Override
	protected void onLoad() {
		CMD1410.doLoad(this);
	}

	@Override
	protected void doNextStep() {
		Bundle args = new Bundle();
		Bundle thisArgs = getArguments();
		// The target name is copied only when this screen was opened with a non-null
		// "player_name", and the next step receives it renamed to "user_name".
		if (thisArgs != null && thisArgs.getString("player_name") != null) {
			args.putString("user_name", thisArgs.getString("player_name"));
		}
		// Step 2 reads the chosen units (two-letter keys) and the formation from its arguments.
		for (Map.Entry<String, String> unit : getSelectedUnits().entrySet()) {
			args.putString(unit.getKey(), unit.getValue());
		}
		// The formation is passed as text via String.valueOf, after the unit entries.
		args.putString("formation", String.valueOf(selectedFormation));
		App.navigate(Integer.valueOf(1413), args);
	}

	@Override
	protected String getUid() {
		return "1410";
	}
}
