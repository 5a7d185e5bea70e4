package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.TavernBuyTickets_1299_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from TavernBuyTickets_1299_Model.
 */
public class MDL1299 extends TavernBuyTickets_1299_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1299");
}
