/*
 * Subclass of MapsPlayerList_Model adding only a log tag; MDL1040 and MDL1043 share this base.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MapsPlayerList_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1039 extends MapsPlayerList_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1039");
}
