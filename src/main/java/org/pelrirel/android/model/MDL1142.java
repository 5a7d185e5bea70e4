package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceTaxCurrent_1142_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceTaxCurrent_1142_Model.
 */
public class MDL1142 extends AllianceTaxCurrent_1142_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1142");
}
