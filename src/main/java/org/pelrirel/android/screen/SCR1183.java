/*
 * Move-army screen that adds two tabs and then lets MoveArmyScreen build the rest. Data is loaded
 * through CMD1183 on open and after each swipe between provinces, and a swipe also clears the
 * slider selection. The units the player picked are handed to screen 1466 as two string arrays.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1183;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1183;

/**
 * Move army screen (type: move_army, id: 1183)
 * 
 * @see org.pelrirel.android.command.CMD1183
 */
public class SCR1183 extends MoveArmyScreen {
    public SCR1183() {
        title = R.string.scr1183_title;
    }

    @Override
    protected BaseModel createModel() {
        // The model is supplied through this factory method, where the other screens assign it in
        // their constructors.
        return new MDL1183();
    }

    @Override
    protected void prepareScreen() {
        // Tabs are added before super.prepareScreen runs; the first, with id 0, starts selected,
        // and the second points to screen 1184.
        addTab(R.string.scr1183_tab_current, 0, true);
        addTab(R.string.scr1183_tab_empire, 1184, false);
        super.prepareScreen();
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        CMD1183.doLoad(this);
        // Clears the slider choice so a selection made for the old province does not carry over to
        // the new one.
        clearSliderSelection();
    }

    
    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1183.doLoad(this);
        clearSliderSelection();
    }

    @Override
    protected void onLoad() {
        CMD1183.doLoad(this);
        // Every fresh load starts with no army selected.
        hasSelectedArmy = false;
    }

    @Override
    protected void navigateToNextScreen(String[] unitTypes, String[] unitCounts) {
        Bundle args = new Bundle();
        // The arrays are passed unchanged under the keys "unittypes" and "unitcounts".
        args.putStringArray("unittypes", unitTypes);
        args.putStringArray("unitcounts", unitCounts);
        App.navigate(1466, args);

    }

    @Override
    protected String getUid() {
        return "1183";
    }
}
