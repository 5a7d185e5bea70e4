/*
 * Subclass of AttackPlayerSecondStep_1191_Model with no behavior of its own, only a private log
 * tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AttackPlayerSecondStep_1191_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1414 extends
AttackPlayerSecondStep_1191_Model {
	private final static String TAG = LogUtils
			.makeLogTag("MDL1414");
}
