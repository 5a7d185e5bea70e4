/*
 * Deployment screen backed by MDL1406 that forwards every load, army move, fortress repair and
 * formation change to CMD1406. Next and previous province requests first move App to the adjacent
 * province, then reload. Because doLoad takes no province argument, the swipe has to come first.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1406;
import org.pelrirel.android.model.MDL1406;
import org.pelrirel.android.model.gen.Deployment_Model;

public class SCR1406 extends DeploymentScreen {

	public SCR1406() {
		title = R.string.scr1406_title;
		model = new MDL1406();
		// mdl is the same object as model, cast once so that Deployment_Model fields can be used
		// directly.
		mdl = (Deployment_Model) model;
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1406.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1406.doLoad(this);
	}

	@Override
	protected void doMoveArmyIn(String armyType, String count) {
		CMD1406.doMoveArmyIn(this, armyType, count);
	}

	@Override
	protected void doMoveArmyOut(String armyType, String count) {
		CMD1406.doMoveArmyOut(this, armyType, count);
	}

	@Override
	protected void doMoveAllArmyOut() {
		CMD1406.doMoveAllArmyOut(this);
	}

	@Override
	protected void doLoadCommand() {
		CMD1406.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1406";
	}

	@Override
	protected void doRepairFortress() {
		CMD1406.doRepairFortress(this);
	}

	@Override
	protected void doChangeFormation(String formationId) {
		CMD1406.doChangeFormation(this, formationId);
	}
}
