package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MarketSell_1289_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MarketSell_1289_Model.
 */
public class MDL1289 extends MarketSell_1289_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1289");
}
