package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.FarmsAllProvinces_1305_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from FarmsAllProvinces_1305_Model.
 */
public class MDL1375 extends FarmsAllProvinces_1305_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1375");
}
