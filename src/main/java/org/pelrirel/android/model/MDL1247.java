package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from BuildScreenBaseModel.
 */
public class MDL1247 extends BuildScreenBaseModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1247");
}
