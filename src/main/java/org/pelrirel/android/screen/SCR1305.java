/*
 * Empire-wide farms list across all provinces, linked to SCR1304 by tabs. FarmsListScreenEx does
 * the listing; this class supplies the title, the CMD1305 load, the MDL1305 model and the tabs.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1305;
import org.pelrirel.android.model.MDL1305;
import org.pelrirel.android.model.gen.FarmsAllProvinces_1305_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1305 extends FarmsListScreenEx {
    @SuppressWarnings("unused")
    private static final String TAG = LogUtils.makeLogTag("SCR1305");

    public SCR1305() {
        title = R.string.scr1305_title;
    }

    @Override
    protected void onLoad() {
        CMD1305.doLoad(this);
    }

    @Override
    public FarmsAllProvinces_1305_Model createModel() {
        return new MDL1305();
    }

    @Override
    protected void addTabs() {
        // The current tab leads back to 1304; 0 with true marks this screen's own tab.
        addTab(R.string.io_common_words_str_current, 1304, false);
        addTab(R.string.ui_empire, 0, true);
    }

    @Override
    protected String getUid() {
        return "1305";
    }
}
