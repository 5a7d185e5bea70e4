package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceMemberOptionsBattles_1128_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceMemberOptionsBattles_1128_Model.
 */
public class MDL1128 extends AllianceMemberOptionsBattles_1128_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1128");
}
