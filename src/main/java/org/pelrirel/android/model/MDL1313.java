package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SystemPollQuestion_1313_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SystemPollQuestion_1313_Model.
 */
public class MDL1313 extends SystemPollQuestion_1313_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1313");
}
