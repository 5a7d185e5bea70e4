/*
 * Subclass of PremiumTransferDiamonds_1071_Model adding only a log tag; MDL1072 shares this base.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PremiumTransferDiamonds_1071_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1071 extends PremiumTransferDiamonds_1071_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1071");
}
