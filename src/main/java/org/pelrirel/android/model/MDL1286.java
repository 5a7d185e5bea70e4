package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.DepotStationColonialTransport_1286_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from DepotStationColonialTransport_1286_Model.
 */
public class MDL1286 extends DepotStationColonialTransport_1286_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1286");
}
