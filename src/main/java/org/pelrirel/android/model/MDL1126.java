package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceMemberOptions_1126_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceMemberOptions_1126_Model.
 */
public class MDL1126 extends AllianceMemberOptions_1126_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1126");
}
