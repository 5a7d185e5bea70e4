/*
 * Construction screen for category "3", with an MDL1350 model. The load, the reload after each
 * swipe, and the build, instant, move to front, reduce and cancel actions are all sent through
 * CMD1350. Its structure matches SCR1342 and SCR1346 apart from the command class and the
 * category.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1350;
import org.pelrirel.android.model.MDL1350;

public class SCR1350 extends BuildScreen {

    public SCR1350() {
        this.title = R.string.scr1350_title;
        this.model = new MDL1350();
    }

    @Override
    protected void onLoad() {
        // The load always uses getCategory, which returns "3" for this screen.
        CMD1350.doLoad(this, getCategory());
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        // After the swipe the same category is loaded again.
        CMD1350.doLoad(this, getCategory());
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1350.doLoad(this, getCategory());
    }

    @Override
    protected void onBuildConstruction(String provinceId, String category, String constructionId) {
        // CMD1350 gets category and constructionId only; provinceId is not passed on.
        CMD1350.buildConstruction(this, category, constructionId);
    }

    @Override
    protected void onInstantConstruction(String provinceId, String category, String constructionId) {
        CMD1350.instantConstruction(this, category, constructionId);
    }

    @Override
    protected void onStartBuildingItem(String provinceId, String category, String constructionId) {
        // Starting a queued item maps to the moveToFront command.
        CMD1350.moveToFront(this, category, constructionId);
    }

    @Override
    protected void onReduceConstruction(String category, String provinceId) {
        // The parameter order here is category, then provinceId, and only category is sent.
        CMD1350.reduceConstruction(this, category);
    }

    @Override
    protected void onCancelConstruction(String provinceId, String category, String constructionId) {
        CMD1350.cancelConstruction(this, category, constructionId);
    }

    @Override
    protected String getCategory() {
        return "3";
    }

    @Override
    protected String getUid() {
        return "1350";
    }

    @Override
    protected String getDialogTitle() {
        // The cancel dialog title is resolved through getRealString.
        return getRealString(org.pelrirel.android.R.string.str_mobile_title_cancel_construction);
    }

    @Override
    protected int getConstructButtonTitleId() {
        return R.string.io_constructions_str_build;
    }

}
