/*
 * Subclass of DepotStationHome_1476_Model with no behavior of its own, only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.DepotStationHome_1476_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1476 extends DepotStationHome_1476_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1476");
}
