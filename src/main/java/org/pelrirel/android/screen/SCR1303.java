/*
 * Empire-wide houses list across all provinces, linked to SCR1302 by tabs. HousesListScreenEx does
 * the listing; this class supplies the title, the CMD1303 load, the MDL1303 model and the tabs.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1303;
import org.pelrirel.android.model.MDL1303;
import org.pelrirel.android.model.gen.HousesAllProvinces_1303_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1303 extends HousesListScreenEx {
    @SuppressWarnings("unused")
    private static final String TAG = LogUtils.makeLogTag("SCR1303");

    public SCR1303() {
        title = R.string.scr1303_title;
    }

    @Override
    protected void onLoad() {
        CMD1303.doLoad(this);
    }

    @Override
    public HousesAllProvinces_1303_Model createModel() {
        return new MDL1303();
    }

    @Override
    protected void addTabs() {
        // The current tab leads back to 1302; 0 with true marks this screen's own tab.
        addTab(R.string.io_common_words_str_current, 1302, false);
        addTab(R.string.ui_empire, 0, true);
    }

    @Override
    protected String getUid() {
        return "1303";
    }
}
