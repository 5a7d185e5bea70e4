package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDonate_1136_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceDonate_1136_Model.
 */
public class MDL1136 extends AllianceDonate_1136_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1136");
}
