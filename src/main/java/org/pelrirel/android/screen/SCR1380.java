/*
 * A deployment screen whose actions all go to CMD1380: loading, moving units in or out, moving all
 * out, changing formation and repairing the fortress. The province arrows call App.swipeNext or
 * swipePrevious first and then reload, so each load runs after the swipe.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1380;
import org.pelrirel.android.model.MDL1380;
import org.pelrirel.android.model.gen.Deployment_Model;

public class SCR1380 extends DeploymentScreen {
	public SCR1380() {
		title = R.string.scr1380_title;
		model = new MDL1380();
		// mdl is the same object as model, cast once here. MDL1380 must be a Deployment_Model or
		// construction throws.
		mdl = (Deployment_Model) model;
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1380.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1380.doLoad(this);
	}

	@Override
	protected void doMoveArmyIn(String id, String count) {
		CMD1380.doMoveArmyIn(this, id, count);

	}

	@Override
	protected void doMoveArmyOut(String id, String count) {
		CMD1380.doMoveArmyOut(this, id, count);

	}

	@Override
	protected void doMoveAllArmyOut() {
		CMD1380.doMoveAllArmyOut(this);

	}

	@Override
	protected void doLoadCommand() {
		CMD1380.doLoad(this);

	}

	@Override
	protected void doChangeFormation(String formationId) {
		CMD1380.doChangeFormation(this, formationId);
	}

	@Override
	protected String getUid() {
		return "1380";
	}

	@Override
	protected void doRepairFortress() {
		CMD1380.doRepairFortress(this);
	}
}
