package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.BattlesOfTheDay_1484_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from BattlesOfTheDay_1484_Model.
 */
public class MDL1317 extends BattlesOfTheDay_1484_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1317");
}
