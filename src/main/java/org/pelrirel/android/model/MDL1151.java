package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceCreatePoll_1151_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceCreatePoll_1151_Model.
 */
public class MDL1151 extends AllianceCreatePoll_1151_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1151");
}
