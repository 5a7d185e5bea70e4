/*
 * Subclass of AllianceDiamondTreasury_1137_Model with no behavior of its own, only a private log
 * tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDiamondTreasury_1137_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1450 extends AllianceDiamondTreasury_1137_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1450");
}
