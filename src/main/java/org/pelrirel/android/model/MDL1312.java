/*
 * Adds no behaviour; all parsing and fields come unchanged from the PlayerProfileMilitary_Model it
 * extends.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PlayerProfileMilitary_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1312 extends PlayerProfileMilitary_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1312");
}
