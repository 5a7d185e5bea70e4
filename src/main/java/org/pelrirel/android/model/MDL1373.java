package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.HousesAllProvinces_1303_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from HousesAllProvinces_1303_Model.
 */
public class MDL1373 extends HousesAllProvinces_1303_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1373");
}
