package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.WonderList_1315_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from WonderList_1315_Model.
 */
public class MDL1315 extends WonderList_1315_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1315");
}
