package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ThroneHallBattles_1102_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ThroneHallBattles_1102_Model.
 */
public class MDL1102 extends ThroneHallBattles_1102_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1102");
}
