/*
 * Subclass of Donate_1050_Model that adds only a log tag constant; nothing is overridden.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.Donate_1050_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1050 extends Donate_1050_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1050");
}
