/*
 * Subclass of EconomyColonyTaxes_1479_Model that adds no behavior of its own, only a private log
 * tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EconomyColonyTaxes_1479_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1479 extends EconomyColonyTaxes_1479_Model {
	@SuppressWarnings("unused")
	private final static String TAG = LogUtils.makeLogTag("MDL1479");
}
