package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.DepotStationImperialTransport_1282_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from DepotStationImperialTransport_1282_Model.
 */
public class MDL1282 extends DepotStationImperialTransport_1282_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1282");
}
