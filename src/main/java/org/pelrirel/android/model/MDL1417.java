/*
 * Subclass of AllianceSearch_1116_Model with no behavior of its own, only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceSearch_1116_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1417 extends AllianceSearch_1116_Model {
	private final static String TAG = LogUtils
			.makeLogTag("MDL1417");
}
