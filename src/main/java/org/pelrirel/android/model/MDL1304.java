package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.FarmsCurrentProvince_1304_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from FarmsCurrentProvince_1304_Model.
 */
public class MDL1304 extends FarmsCurrentProvince_1304_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1304");
}
