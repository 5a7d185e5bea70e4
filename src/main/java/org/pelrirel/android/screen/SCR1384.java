/*
 * An attack setup screen. CMD1384 loads data for the current province and runs again after each
 * swipe. doNextStep moves on to screen 1387 with the choices made here.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1384;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1384;

public class SCR1384 extends AttackScreen {
	public SCR1384() {
		title = R.string.scr1384_title;
	}

	@Override
	protected BaseModel createModel() {
		return new MDL1384();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1384.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1384.doLoad(this);
	}

	@Override
	protected void onLoad() {
		CMD1384.doLoad(this);
	}
	
	@Override
	protected void doNextStep() {
		Bundle args = new Bundle();
		Bundle thisArgs = this.getArguments();
		// The target's name is forwarded only when this screen's own arguments hold a non-null
		// player_name, and it is renamed user_name on the way.
		if (thisArgs != null) {
			if (thisArgs.getString("player_name") != null)
				args.putString("user_name", thisArgs.getString("player_name"));
		}
		// Step 2 reads the chosen units (two-letter keys) and the formation from its arguments.
		for (Map.Entry<String, String> unit : getSelectedUnits().entrySet()) {
			args.putString(unit.getKey(), unit.getValue());
		}
		// String.valueOf turns selectedFormation into text whatever its declared type.
		args.putString("formation", String.valueOf(selectedFormation));
		App.navigate(1387, args);
	}
	
	protected String getUid(){
		return "1384";
	}
}
