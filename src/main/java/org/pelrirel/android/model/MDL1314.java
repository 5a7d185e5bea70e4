package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SystemPollResult_1314_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SystemPollResult_1314_Model.
 */
public class MDL1314 extends SystemPollResult_1314_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1314");
}
