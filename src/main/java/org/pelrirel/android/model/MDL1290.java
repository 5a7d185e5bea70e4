package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MarketBuy_1290_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MarketBuy_1290_Model.
 */
public class MDL1290 extends MarketBuy_1290_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1290");
}
