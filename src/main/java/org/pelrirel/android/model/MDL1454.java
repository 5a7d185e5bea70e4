/*
 * Subclass of AllianceWarBattles_1454_Model with no behavior of its own, only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceWarBattles_1454_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1454 extends AllianceWarBattles_1454_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1454");
}
