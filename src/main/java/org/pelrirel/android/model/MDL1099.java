package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ThroneHallCurrStatistics_1099_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ThroneHallCurrStatistics_1099_Model.
 */
public class MDL1099 extends ThroneHallCurrStatistics_1099_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1099");
}
