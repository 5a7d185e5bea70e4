package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from BuildScreenAllConstructionsModel.
 */
public class MDL1255 extends BuildScreenAllConstructionsModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1255");
}
