package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SendSpiesModel.
 */
public class MDL1337 extends SendSpiesModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1337");
}
