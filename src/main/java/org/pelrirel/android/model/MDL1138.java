package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceTaxLog_1138_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceTaxLog_1138_Model.
 */
public class MDL1138 extends AllianceTaxLog_1138_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1138");
}
