/*
 * Subclass of MapsPlayerList_Model, as are MDL1039 and MDL1040, adding only a log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MapsPlayerList_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1043 extends MapsPlayerList_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1043");
}
