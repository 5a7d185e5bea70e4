package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ThroneHallAllStatistics_1100_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ThroneHallAllStatistics_1100_Model.
 */
public class MDL1100 extends ThroneHallAllStatistics_1100_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1100");
}
