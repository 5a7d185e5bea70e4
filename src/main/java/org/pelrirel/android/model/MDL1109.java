package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.RankingsPlayer_1109_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from RankingsPlayer_1109_Model.
 */
public class MDL1109 extends RankingsPlayer_1109_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1109");
}
