package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MissionsAlliance_1179_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MissionsAlliance_1179_Model.
 */
public class MDL1179 extends MissionsAlliance_1179_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1179");
}
