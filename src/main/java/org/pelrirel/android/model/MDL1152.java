package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AlliancePollsArchive_1152_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AlliancePollsArchive_1152_Model.
 */
public class MDL1152 extends AlliancePollsArchive_1152_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1152");
}
