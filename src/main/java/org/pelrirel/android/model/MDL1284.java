package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.DepotStationMissions_1284_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from DepotStationMissions_1284_Model.
 */
public class MDL1284 extends DepotStationMissions_1284_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1284");
}
