/*
 * Subclass of Realms_Model that adds only a log tag constant.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.Realms_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1005 extends Realms_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1005");
}
