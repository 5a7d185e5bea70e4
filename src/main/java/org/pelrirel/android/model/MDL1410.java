package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AttackPlayerBaseModel.
 */
public class MDL1410 extends AttackPlayerBaseModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1410");
}
