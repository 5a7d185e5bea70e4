/*
 * Second step of attacking a player: the attack type and target location. It plugs player-specific
 * calls into the shared selection screen: loading the target's locations, attacking with the
 * chosen units and formation, and going back to the player search.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1191;
import org.pelrirel.android.model.MDL1191;
import org.pelrirel.android.model.gen.AttackPlayerSecondStep_1191_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * UID: 1191
 */
public class SCR1191 extends AttackTypeAndLocationSelectionScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1191");

	public SCR1191() {
		title = R.string.scr1191_title;
	}

	@Override
	protected AttackPlayerSecondStep_1191_Model createModel() {
		return new MDL1191();
	}

	@Override
	protected ATTACK_TARGET_TYPE selectAttackTargetType() {
		return ATTACK_TARGET_TYPE.PLAYER;
	}

	@Override
	protected void onLoad() {
		// `callOnLoad` makes this initial load run once; later loads go through
		// `callDoLoadWithLocation`.
		if (callOnLoad) {
			callOnLoad = false;
			String location = getLocationOfAttackedPlayer();
			// An empty location is sent as null, so "" becomes null, while any non-empty value is
			// passed unchanged.
			if (location != null && location.length() == 0) {
				location = null;
			}
			CMD1191.doLoad(this, getNameOfAttackedPlayer(), location, getAttackingUnits());
		}
	}

	@Override
	protected void callDoLoadWithLocation(String location) {
		CMD1191.doLoad(this, getNameOfAttackedPlayer(), location, getAttackingUnits());
	}

	@Override
	protected void doAttack(String attackCommandType, String locationToAttack) {
		CMD1191.doAttack(this, getNameOfAttackedPlayer(), locationToAttack, getAttackingUnits(), getFormation(),
				attackCommandType);
	}

	@Override
	protected void goToSearch() {
		// The current arguments go along, so the search screen gets the same context and returns
		// to 1191.
		App.navigate(1190, getArguments());
	}

	@Override
	protected String getUid() {
		return "1191";
	}

}
