package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from RecruitUnitsBaseModel.
 */
public class MDL1232 extends RecruitUnitsBaseModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1232");
}
