/*
 * Subclass of BattlesOfTheDay_1484_Model that adds only a private log tag; all behavior is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.BattlesOfTheDay_1484_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1484 extends BattlesOfTheDay_1484_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1484");
}
