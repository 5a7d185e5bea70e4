package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MissionsPersonal_1178_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MissionsPersonal_1178_Model.
 */
public class MDL1178 extends MissionsPersonal_1178_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1178");
}
