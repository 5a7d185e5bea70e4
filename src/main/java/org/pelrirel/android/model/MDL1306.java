package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EconomyTaxes_1306_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from EconomyTaxes_1306_Model.
 */
public class MDL1306 extends EconomyTaxes_1306_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1306");
}
