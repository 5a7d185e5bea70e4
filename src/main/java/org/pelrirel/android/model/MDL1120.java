package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceCreateAlliance_1120_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceCreateAlliance_1120_Model.
 */
public class MDL1120 extends AllianceCreateAlliance_1120_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1120");
}
