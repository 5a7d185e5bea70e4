package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDiplomacy_1143_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceDiplomacy_1143_Model.
 */
public class MDL1143 extends AllianceDiplomacy_1143_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1143");
}
