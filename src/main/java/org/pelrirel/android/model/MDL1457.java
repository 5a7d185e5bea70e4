/*
 * Subclass of AlliancePollResult_1457_Model with no behavior of its own, only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AlliancePollResult_1457_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1457 extends AlliancePollResult_1457_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1457");
}
