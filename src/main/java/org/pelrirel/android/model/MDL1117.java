package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.RankingsWonder_1117_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from RankingsWonder_1117_Model.
 */
public class MDL1117 extends RankingsWonder_1117_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1117");
}
