/*
 * Subclass of PremiumTenHour_1068_Model adding only a log tag; nothing is overridden here.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PremiumTenHour_1068_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1068 extends PremiumTenHour_1068_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1068");
}
