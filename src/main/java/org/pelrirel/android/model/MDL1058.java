/*
 * Subclass of PremiumHome_1058_Model adding only a log tag; nothing is overridden here.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PremiumHome_1058_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1058 extends PremiumHome_1058_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1058");
}
