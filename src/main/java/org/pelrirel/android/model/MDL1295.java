package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.TempleChests_1295_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from TempleChests_1295_Model.
 */
public class MDL1295 extends TempleChests_1295_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1295");
}
