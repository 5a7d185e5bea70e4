package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDiamondTreasurySetQuota_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceDiamondTreasurySetQuota_Model.
 */
public class MDL1141 extends AllianceDiamondTreasurySetQuota_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1141");
}
