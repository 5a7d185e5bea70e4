package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceStatistics_1158_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceStatistics_1158_Model.
 */
public class MDL1158 extends AllianceStatistics_1158_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1158");
}
