/*
 * Training queue screen that passes each TrainUnitsBaseScreen action to CMD1218. The actions are
 * load, mobilize one or all, and finish one or a listed set of trainings at once. Each previous or
 * next province swipe is followed by a fresh load.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1218;

public class SCR1218 extends TrainUnitsBaseScreen {

    public SCR1218() {
        title = R.string.scr1218_title;
    }

    @Override
    protected void onLoad() {
        CMD1218.doLoad(this);
    }

    @Override
    protected void onMobilizeUnit(String trainingId) {
        CMD1218.doMobilize(this, trainingId);
    }

    @Override
    protected void onInstantTrainUnit(String trainingId) {
        CMD1218.doInstant(this, trainingId);
    }

    @Override
    protected void onInstantTrainAllUnits(String[] trainingsToInstant) {
        // Only the ids in trainingsToInstant go out, so the caller chooses which trainings this
        // covers.
        CMD1218.doInstanAll(this, trainingsToInstant);
    }

    @Override
    protected void onMobilizeAllUnits() {
        // No ids are passed for mobilize-all; its scope is left to CMD1218.
        CMD1218.doMobilizeAll(this);
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1218.doLoad(this);
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1218.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1218";
    }

}
