package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.RankingsPlayerInfo_1111_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from RankingsPlayerInfo_1111_Model.
 */
public class MDL1111 extends RankingsPlayerInfo_1111_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1111");
}
