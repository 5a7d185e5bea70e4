package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MissionsDetails_1180_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MissionsDetails_1180_Model.
 */
public class MDL1180 extends MissionsDetails_1180_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1180");
}
