/*
 * Second attack step aimed at an alliance, with MDL1413 as its model. The first load goes through
 * CMD1413 without a location, and picking a location reloads with it. The attack sends the target
 * name, location, units, formation and command type, and the search opens screen 1412 with this
 * screen's arguments.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.command.CMD1413;
import org.pelrirel.android.model.MDL1413;
import org.pelrirel.android.model.gen.AttackPlayerSecondStep_1191_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1413 extends AttackTypeAndLocationSelectionScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1413");

	@Override
	protected AttackPlayerSecondStep_1191_Model createModel() {
		return new MDL1413();
	}

	@Override
	protected ATTACK_TARGET_TYPE selectAttackTargetType() {
		return ATTACK_TARGET_TYPE.ALLIANCE;
	}

	@Override
	protected void onLoad() {
		// callOnLoad is cleared before the request, so repeated onLoad calls send the
		// location-less load only once.
		if (callOnLoad) {
			callOnLoad = false;
			CMD1413.doLoad(this, getNameOfAttackedPlayer(), null,
					getAttackingUnits());
		} 
	}

	@Override
	protected void callDoLoadWithLocation(String location) {
		CMD1413.doLoad(this, getNameOfAttackedPlayer(), location,
				getAttackingUnits());
	}

	@Override
	protected void doAttack(String attackCommandType, String locationToAttack) {
		CMD1413.doAttack(this, getNameOfAttackedPlayer(), locationToAttack,
				getAttackingUnits(), getFormation(), attackCommandType);
	}

	@Override
	protected void goToSearch() {
		// Screen 1412 is configured to call back to 1413 with the chosen alliance.
		App.navigate(Integer.valueOf(1412), getArguments());
	}

	@Override
	protected String getUid() {
		return "1413";
	}
}
