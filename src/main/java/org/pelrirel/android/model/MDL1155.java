package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceColoniesSendRelief_1155_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceColoniesSendRelief_1155_Model.
 */
public class MDL1155 extends AllianceColoniesSendRelief_1155_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1155");
}
