package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.TempleHistory_1297_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from TempleHistory_1297_Model.
 */
public class MDL1297 extends TempleHistory_1297_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1297");
}
