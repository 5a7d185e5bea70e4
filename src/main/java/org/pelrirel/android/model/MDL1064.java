/*
 * Subclass of PremiumPremCat_1064_Model adding only a log tag; nothing is overridden here.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PremiumPremCat_1064_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1064 extends PremiumPremCat_1064_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1064");
}
