package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ThroneHallCapitulation_1104_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ThroneHallCapitulation_1104_Model.
 */
public class MDL1104 extends ThroneHallCapitulation_1104_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1104");
}
