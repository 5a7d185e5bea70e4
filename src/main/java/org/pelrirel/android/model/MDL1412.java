/*
 * Subclass of AllianceSearch_1116_Model that adds only a private log tag; all behavior is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceSearch_1116_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1412 extends AllianceSearch_1116_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1412");
}
