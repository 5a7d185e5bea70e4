/*
 * Subclass of PremiumVacationMode_1069_Model that adds only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PremiumVacationMode_1069_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1069 extends PremiumVacationMode_1069_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1069");
}
