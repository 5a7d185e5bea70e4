package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ImperialMerchant_1292_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ImperialMerchant_1292_Model.
 */
public class MDL1292 extends ImperialMerchant_1292_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1292");
}
