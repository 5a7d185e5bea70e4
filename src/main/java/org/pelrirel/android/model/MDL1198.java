package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SendSpiesModel.
 */
public class MDL1198 extends SendSpiesModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1198");
}
