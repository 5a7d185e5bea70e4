/*
 * Screen 1281 is a big-festivals list that hands loading and festival starts to CMD1281 and uses
 * MDL1281 as its model. It differs from SCR1280 in three ways: it allows starting a festival at
 * maximum happiness, its second tab points at 1280, and its festival cost depends only on whether
 * a festival is already running.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1281;
import org.pelrirel.android.model.MDL1281;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.BigFestivals_1280_1281_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Screen 1281 big festivals
 */
public class SCR1281 extends BigFestivalsListScreenEx {
	/**
     * A tag which is used in LogCat for debugging purposes.
     */
    private static final String TAG = LogUtils.makeLogTag("SCR1281");

    /**
     * Default constructor of the class.
     */
    public SCR1281() {
        title = R.string.scr1281_title;
        // This is the reverse of SCR1280, which sets the flag to false.
        canStartFestWithMaxHappiness = true;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onLoad() {
        CMD1281.doLoad(this);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getUid() {
        return "1281";
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected BigFestivals_1280_1281_Model createModel() {
        return new MDL1281();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void addTabs() {
        addIconTab(R.drawable.img_tab_festival_type_1, 1278, false);
        // Both tabs pass false. The second tab points at 1280, where SCR1280 passes 0 and true
        // instead.
        addIconTab(R.drawable.img_tab_festival_type_2, 1280, false);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void startFestivalAll() {
        CMD1281.startFestivalAll(this);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void startFestival(String number) {
        CMD1281.startFestival(this, number);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean calculateFestCost(ModelItem modelItem) {
        // Maximum happiness is not checked here, which matches canStartFestWithMaxHappiness being
        // true. An item with no festival in progress yields true even at maximum happiness.
        return !hasFestivalInProgress(modelItem);
    }
}
