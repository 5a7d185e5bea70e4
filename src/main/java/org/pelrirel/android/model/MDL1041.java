/*
 * Subclass of MapsHoldingsList_Model that adds only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MapsHoldingsList_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1041 extends MapsHoldingsList_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1041");
}
