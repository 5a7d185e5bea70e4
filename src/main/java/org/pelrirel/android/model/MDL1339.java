package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EspionageMultipleSpyReport_1200_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from EspionageMultipleSpyReport_1200_Model.
 */
public class MDL1339 extends EspionageMultipleSpyReport_1200_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1339");
}
