package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceColoniesLogisticBase_1156_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceColoniesLogisticBase_1156_Model.
 */
public class MDL1156 extends AllianceColoniesLogisticBase_1156_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1156");
}
