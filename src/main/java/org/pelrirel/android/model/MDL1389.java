package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from CounterEspionageBaseModel.
 */
public class MDL1389 extends CounterEspionageBaseModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1389");
}
