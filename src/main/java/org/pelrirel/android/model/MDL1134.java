package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceResearches_1134_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceResearches_1134_Model.
 */
public class MDL1134 extends AllianceResearches_1134_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1134");
}
