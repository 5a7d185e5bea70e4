package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MoveArmyEmpire_1184_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from MoveArmyEmpire_1184_Model.
 */
public class MDL1184 extends MoveArmyEmpire_1184_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1184");
}
