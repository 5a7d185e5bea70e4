package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceHome_1119_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceHome_1119_Model.
 */
public class MDL1119 extends AllianceHome_1119_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1119");
}
