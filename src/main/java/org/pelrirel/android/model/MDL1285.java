package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.DepotStationGoldTransfer_1285_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from DepotStationGoldTransfer_1285_Model.
 */
public class MDL1285 extends DepotStationGoldTransfer_1285_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1285");
}
