/*
 * Subclass of AllianceDeclareWar_1453_Model with no behavior of its own, only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceDeclareWar_1453_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1453 extends AllianceDeclareWar_1453_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1453");
}
