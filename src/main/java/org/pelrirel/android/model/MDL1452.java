/*
 * Subclass of AllianceDiamondTotal_Model that adds only a private log tag; all behavior is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDiamondTotal_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1452 extends AllianceDiamondTotal_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1452");
}
