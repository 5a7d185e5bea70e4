package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ThroneHallChangeCapital_1106_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ThroneHallChangeCapital_1106_Model.
 */
public class MDL1106 extends ThroneHallChangeCapital_1106_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1106");
}
