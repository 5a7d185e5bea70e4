package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ThroneHallArmy_1101_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ThroneHallArmy_1101_Model.
 */
public class MDL1101 extends ThroneHallArmy_1101_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1101");
}
