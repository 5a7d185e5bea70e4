package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.CommandCenterHome_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from CommandCenterHome_Model.
 */
public class MDL1320 extends CommandCenterHome_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1320");
}
