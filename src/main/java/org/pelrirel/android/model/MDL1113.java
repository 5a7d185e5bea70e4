package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceRankings_1113_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceRankings_1113_Model.
 */
public class MDL1113 extends AllianceRankings_1113_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1113");
}
