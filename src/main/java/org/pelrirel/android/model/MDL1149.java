package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AlliancePollsCurrentVote_1149_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AlliancePollsCurrentVote_1149_Model.
 */
public class MDL1149 extends AlliancePollsCurrentVote_1149_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1149");
}
