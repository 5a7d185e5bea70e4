package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDescription_1122_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceDescription_1122_Model.
 */
public class MDL1308 extends AllianceDescription_1122_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1308");
}
