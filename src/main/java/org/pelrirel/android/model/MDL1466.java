/*
 * Subclass of MoveArmyDestinations_1466_Model with no behavior of its own, only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MoveArmyDestinations_1466_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1466 extends MoveArmyDestinations_1466_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1466");
}
