package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MoveArmyScreenBaseModel.
 */
public class MDL1381 extends MoveArmyScreenBaseModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1381");
}
