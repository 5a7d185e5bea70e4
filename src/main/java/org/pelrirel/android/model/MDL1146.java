package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceWars_1146_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceWars_1146_Model.
 */
public class MDL1146 extends AllianceWars_1146_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1146");
}
