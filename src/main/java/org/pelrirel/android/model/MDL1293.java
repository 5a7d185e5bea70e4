package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.Bank_1293_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from Bank_1293_Model.
 */
public class MDL1293 extends Bank_1293_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1293");
}
