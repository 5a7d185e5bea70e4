package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceAllDonations_1140_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceAllDonations_1140_Model.
 */
public class MDL1140 extends AllianceAllDonations_1140_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1140");
}
