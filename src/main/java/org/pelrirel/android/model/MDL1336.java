package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllSpyMissions_Model.
 */
public class MDL1336 extends AllSpyMissions_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1336");
}
