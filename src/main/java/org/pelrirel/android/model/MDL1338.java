package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EspionageSingleSpyReport_1199_1200_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from EspionageSingleSpyReport_1199_1200_Model.
 */
public class MDL1338 extends EspionageSingleSpyReport_1199_1200_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1338");
}
