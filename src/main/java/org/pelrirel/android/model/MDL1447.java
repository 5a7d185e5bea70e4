/*
 * Subclass of AllianceMemberOptions_1126_Model with no behavior of its own, only a private log
 * tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceMemberOptions_1126_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1447 extends AllianceMemberOptions_1126_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1447");
}
