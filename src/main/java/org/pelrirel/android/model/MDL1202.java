package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.BarracksHome_1202_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from BarracksHome_1202_Model.
 */
public class MDL1202 extends BarracksHome_1202_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1202");
}
