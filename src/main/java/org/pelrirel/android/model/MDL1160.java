package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceArmyDonationsResult_1160_1234_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceArmyDonationsResult_1160_1234_Model.
 */
public class MDL1160 extends AllianceArmyDonationsResult_1160_1234_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1160");
}
