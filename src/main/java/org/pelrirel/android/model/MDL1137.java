package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDiamondTreasury_1137_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceDiamondTreasury_1137_Model.
 */
public class MDL1137 extends AllianceDiamondTreasury_1137_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1137");
}
