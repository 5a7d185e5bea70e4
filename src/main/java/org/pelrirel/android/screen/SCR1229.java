/*
 * Training queue screen that passes each TrainUnitsBaseScreen action to CMD1229. The actions are
 * load, mobilize one or all, and finish one or a listed set of trainings at once. Each previous or
 * next province swipe is followed by a fresh load.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1229;

public class SCR1229 extends TrainUnitsBaseScreen {

    public SCR1229() {
        title = R.string.scr1229_title;
    }

    @Override
    protected void onLoad() {
        CMD1229.doLoad(this);
    }

    @Override
    protected void onMobilizeUnit(String trainingId) {
        CMD1229.doMobilize(this, trainingId);
    }

    @Override
    protected void onInstantTrainUnit(String trainingId) {
        CMD1229.doInstant(this, trainingId);
    }

    @Override
    protected void onInstantTrainAllUnits(String[] trainingsToInstant) {
        // Only the ids in trainingsToInstant are sent, so the caller decides which trainings are
        // finished.
        CMD1229.doInstanAll(this, trainingsToInstant);
    }

    @Override
    protected void onMobilizeAllUnits() {
        // Mobilize-all carries no ids; which trainings it covers is decided by CMD1229.
        CMD1229.doMobilizeAll(this);
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1229.doLoad(this);
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1229.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1229";
    }

}
