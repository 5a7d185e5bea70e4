/*
 * First attack step. It loads the attack model through CMD1327 and reloads after each province
 * swipe. On the next step it sends the selected units, the chosen formation and, if given, the
 * player name to screen 1330.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1327;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1327;

public class SCR1327 extends AttackScreen {

	public SCR1327() {
		title = R.string.scr1327_title;
	}

	@Override
	protected BaseModel createModel() {
		return new MDL1327();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1327.doLoad(this);

	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1327.doLoad(this);

	}

	@Override
	protected void onLoad() {
		CMD1327.doLoad(this);
	}

	@Override
	protected void doNextStep() {
		Bundle data = new Bundle();
		Bundle args = getArguments();
		// "player_name" is forwarded as "user_name" only when present.
		if (args != null && args.getString("player_name") != null) {
			data.putString("user_name", args.getString("player_name"));
		}
		// Step 2 reads the chosen units (two-letter keys) and the formation from its arguments.
		for (Map.Entry<String, String> unit : getSelectedUnits().entrySet()) {
			data.putString(unit.getKey(), unit.getValue());
		}
		// The formation is always sent, as String.valueOf text, even when no units are selected.
		data.putString("formation", String.valueOf(selectedFormation));
		App.navigate(Integer.valueOf(1330), data);
	}

	@Override
	protected String getUid() {
		return "1327";
	}

}
