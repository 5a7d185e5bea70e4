/*
 * Screen 1280 is a big-festivals list that hands loading and festival starts to CMD1280 and uses
 * MDL1280 as its model. The constructor sets the title and clears canStartFestWithMaxHappiness,
 * which SCR1281 sets to true. calculateFestCost reports a cost only for an item that has no
 * festival running and has not reached maximum happiness. The two tabs point at 1278 and at 0.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1280;
import org.pelrirel.android.model.MDL1280;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.BigFestivals_1280_1281_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Screen 1280 big festivals
 */
public class SCR1280 extends BigFestivalsListScreenEx {
	/**
     * A tag which is used in LogCat for debugging purposes.
     */
    private static final String TAG = LogUtils.makeLogTag("SCR1280");

    /**
     * Default constructor of the class.
     */
    public SCR1280() {
        title = R.string.scr1280_title;
        // SCR1281 sets this same inherited flag to true, so this is one of the two settings that
        // tell the two screens apart.
        canStartFestWithMaxHappiness = false;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onLoad() {
        CMD1280.doLoad(this);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getUid() {
        return "1280";
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected BigFestivals_1280_1281_Model createModel() {
        return new MDL1280();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void addTabs() {
        addIconTab(R.drawable.img_tab_festival_type_1, 1278, false);
        // This tab passes 0 and true, whereas the matching tab in SCR1281 passes 1280 and false.
        addIconTab(R.drawable.img_tab_festival_type_2, 0, true);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void startFestivalAll() {
        CMD1280.startFestivalAll(this);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void startFestival(String number) {
        CMD1280.startFestival(this, number);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean calculateFestCost(ModelItem modelItem) {
        // Example: an item with no festival in progress that is already at maximum happiness gives
        // false here, while SCR1281 gives true for the same item.
        return !hasFestivalInProgress(modelItem)
                && !isMaxHappinessReached(modelItem);
    }
}
