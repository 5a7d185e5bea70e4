package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.HousesCurrentProvince_1302_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from HousesCurrentProvince_1302_Model.
 */
public class MDL1302 extends HousesCurrentProvince_1302_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1302");
}
