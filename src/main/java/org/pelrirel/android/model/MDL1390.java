package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from EspionageAllBaseModel.
 */
public class MDL1390 extends EspionageAllBaseModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1390");
}
