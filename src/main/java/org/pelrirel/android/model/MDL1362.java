package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.BigFestivals_1280_1281_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from BigFestivals_1280_1281_Model.
 */
public class MDL1362 extends BigFestivals_1280_1281_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1362");
}
