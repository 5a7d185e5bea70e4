package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceMemberOptionsArmies_1130_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceMemberOptionsArmies_1130_Model.
 */
public class MDL1130 extends AllianceMemberOptionsArmies_1130_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1130");
}
