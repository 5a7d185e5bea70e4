package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EconomyHappiness_1307_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from EconomyHappiness_1307_Model.
 */
public class MDL1307 extends EconomyHappiness_1307_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1307");
}
