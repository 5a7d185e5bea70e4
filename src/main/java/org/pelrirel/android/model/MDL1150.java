package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AlliancePollsCurrentResults_1150_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AlliancePollsCurrentResults_1150_Model.
 */
public class MDL1150 extends AlliancePollsCurrentResults_1150_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1150");
}
