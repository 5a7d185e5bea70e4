package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ThroneHallSpecialResources_1107_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ThroneHallSpecialResources_1107_Model.
 */
public class MDL1107 extends ThroneHallSpecialResources_1107_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1107");
}
