/*
 * Subclass of MapsColoniesList_1042_Model that adds only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MapsColoniesList_1042_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1042 extends MapsColoniesList_1042_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1042");
}
