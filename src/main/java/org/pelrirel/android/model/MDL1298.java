package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.TavernCurrentTickets_1298_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from TavernCurrentTickets_1298_Model.
 */
public class MDL1298 extends TavernCurrentTickets_1298_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1298");
}
