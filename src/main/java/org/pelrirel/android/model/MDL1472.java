/*
 * Subclass of TownHallHome_1242_Model that adds only a private log tag; all behavior is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.TownHallHome_1242_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1472 extends TownHallHome_1242_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1472");
}
