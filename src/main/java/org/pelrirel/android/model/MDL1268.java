package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.TownHallHome_1242_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from TownHallHome_1242_Model.
 */
public class MDL1268 extends TownHallHome_1242_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1268");
}
