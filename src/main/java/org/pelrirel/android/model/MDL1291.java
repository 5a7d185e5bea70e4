package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MarketMyOffers_1291_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MarketMyOffers_1291_Model.
 */
public class MDL1291 extends MarketMyOffers_1291_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1291");
}
