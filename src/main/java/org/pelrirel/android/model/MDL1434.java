/*
 * Subclass of SearchPlayerAndAlliance_1434_Model with no behavior of its own, only a private log
 * tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SearchPlayerAndAlliance_1434_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1434 extends SearchPlayerAndAlliance_1434_Model {
	@SuppressWarnings("unused")
	private final static String TAG = LogUtils.makeLogTag("MDL1434");
}
