/*
 * Subclass of AllianceElections_1446_Model with no behavior of its own, only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceElections_1446_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1446 extends AllianceElections_1446_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1446");
}
