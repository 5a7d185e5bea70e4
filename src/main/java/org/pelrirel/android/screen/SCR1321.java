/*
 * Sends every deployment action of DeploymentScreen to CMD1321: loading, moving armies in or out,
 * moving all out, changing formation and repairing the fortress. Each move to the next or previous
 * province swipes first and then reloads.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1321;
import org.pelrirel.android.model.MDL1321;
import org.pelrirel.android.model.gen.Deployment_Model;

public class SCR1321 extends DeploymentScreen {

    public SCR1321() {
        title = R.string.scr1321_title;
        model = new MDL1321();
        // mdl is the same object as model, typed as Deployment_Model for DeploymentScreen.
        mdl = (Deployment_Model) model;

    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1321.doLoad(this);

    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1321.doLoad(this);

    }

    @Override
    protected void doMoveArmyIn(String armyType, String amount) {
        // Moving in names a unit type and moving out an army id; both pass the amount as a string.
        CMD1321.doMoveArmyIn(this, armyType, amount);

    }

    @Override
    protected void doMoveArmyOut(String armyID, String amount) {
        CMD1321.doMoveArmyOut(this, armyID, amount);

    }

    @Override
    protected void doMoveAllArmyOut() {
        CMD1321.doMoveAllArmyOut(this);

    }

    @Override
    protected void doLoadCommand() {
        CMD1321.doLoad(this);

    }

    @Override
    protected void doChangeFormation(String formation) {
        CMD1321.doChangeFormation(this, formation);

    }

    @Override
    protected String getUid() {
        return "1321";
    }

	@Override
	protected void doRepairFortress() {
		CMD1321.doRepairFortress(this);
		
	}

}
