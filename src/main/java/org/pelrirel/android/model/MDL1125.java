package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceMembers_1125_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceMembers_1125_Model.
 */
public class MDL1125 extends AllianceMembers_1125_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1125");
}
