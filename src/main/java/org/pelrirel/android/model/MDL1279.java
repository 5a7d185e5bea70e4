package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SmallFestivals_1278_1279_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SmallFestivals_1278_1279_Model.
 */
public class MDL1279 extends SmallFestivals_1278_1279_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1279");
}
