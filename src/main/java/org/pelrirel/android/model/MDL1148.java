package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceWarsIncome_1148__Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceWarsIncome_1148__Model.
 */
public class MDL1148 extends AllianceWarsIncome_1148__Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1148");
}
