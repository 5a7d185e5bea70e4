/*
 * Subclass of PremiumHolidayProtection_1070_Model that adds only a log tag; all behaviour is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PremiumHolidayProtection_1070_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1070 extends PremiumHolidayProtection_1070_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1070");
}
