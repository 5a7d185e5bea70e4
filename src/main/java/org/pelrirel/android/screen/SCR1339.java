/*
 * Multiple spy report screen whose only change to the base class is to create an MDL1339 model.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.model.MDL1339;
import org.pelrirel.android.utils.LogUtils;

public class SCR1339 extends MultipleSpyReportScreen<MDL1339> {

    private static final String TAG = LogUtils.makeLogTag("SCR1339");

    @Override
    public MDL1339 createModel() {
        return new MDL1339();
    }
}
