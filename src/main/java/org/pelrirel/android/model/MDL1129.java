package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MilitaryReportArmies_1129_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MilitaryReportArmies_1129_Model.
 */
public class MDL1129 extends MilitaryReportArmies_1129_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1129");
}
