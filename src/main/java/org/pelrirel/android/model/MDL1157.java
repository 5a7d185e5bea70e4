package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceColoniesRelief_1157_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceColoniesRelief_1157_Model.
 */
public class MDL1157 extends AllianceColoniesRelief_1157_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1157");
}
