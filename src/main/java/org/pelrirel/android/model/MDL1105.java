package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ThroneHallCapitulationsHistory_1105_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ThroneHallCapitulationsHistory_1105_Model.
 */
public class MDL1105 extends ThroneHallCapitulationsHistory_1105_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1105");
}
