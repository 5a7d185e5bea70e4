package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceColoniesList_1154_1234_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceColoniesList_1154_1234_Model.
 */
public class MDL1154 extends AllianceColoniesList_1154_1234_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1154");
}
