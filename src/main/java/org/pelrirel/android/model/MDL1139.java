package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDiamongLog_1139_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceDiamongLog_1139_Model.
 */
public class MDL1139 extends AllianceDiamongLog_1139_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1139");
}
