/*
 * Subclass of EspionageSingleSpyReport_1199_1200_Model that adds no behavior of its own, only a
 * private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EspionageSingleSpyReport_1199_1200_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1420 extends EspionageSingleSpyReport_1199_1200_Model {
	private static final String TAG = LogUtils
			.makeLogTag("MDL1420");
}
