/*
 * Deployment screen that binds each action hook of DeploymentScreen to the matching CMD1182
 * request for the current province: loading, moving units in or out, moving all units out,
 * changing formation and repairing the fortress. Swiping to the next or previous province moves
 * the app's selection and then reloads.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1182;
import org.pelrirel.android.model.MDL1182;
import org.pelrirel.android.model.gen.Deployment_Model;

/**
 * Deployment screen (type: deployment, id: 1182)
 * 
 * @see org.pelrirel.android.command.CMD1182
 */
public class SCR1182 extends DeploymentScreen {

    public SCR1182() {
        title = R.string.scr1182_deployment;
        model = new MDL1182(); 
        mdl = (Deployment_Model) model;
    }
    
    @Override
    public void onProvinceRequestNext() {
        // The load runs after App.swipeNext, so it fetches whatever province the swipe selected.
        App.swipeNext();
        CMD1182.doLoad(this);
    }

    @Override
    public void onProvinceRequestPrevious() {
        // The same order applies here: the previous province is selected first, then its data is
        // loaded.
        App.swipePrevious();
        CMD1182.doLoad(this);
    }

    @Override
    protected void doMoveArmyIn(String armyType, String count) {
        CMD1182.doMoveArmyIn(this, armyType, count);
    }

    @Override
    protected void doMoveArmyOut(String armyType, String count) {
        
        // The army type and count are passed on unchanged as strings.
        CMD1182.doMoveArmyOut(this, armyType, count);      
    }

    @Override
    protected void doMoveAllArmyOut() {
        CMD1182.doMoveAllArmyOut(this);        
    }

    @Override
    protected void doLoadCommand() {
        CMD1182.doLoad(this);
    }

    @Override
    protected void doChangeFormation(String formation) {
        CMD1182.doChangeFormation(this, formation);
    }
    
    @Override
    protected String getUid() {
        return "1182";
    }

    @Override
    protected void doRepairFortress() {
        CMD1182.doRepairFortress(this);
    }
}
