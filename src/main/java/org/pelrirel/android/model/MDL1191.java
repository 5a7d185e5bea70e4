package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AttackPlayerSecondStep_1191_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AttackPlayerSecondStep_1191_Model.
 */
public class MDL1191 extends AttackPlayerSecondStep_1191_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1191");
}
