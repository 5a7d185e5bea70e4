package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MilitaryReportResult_1103_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MilitaryReportResult_1103_Model.
 */
public class MDL1103 extends MilitaryReportResult_1103_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1103");
}
