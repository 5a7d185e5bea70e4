/*
 * Subclass of PoliticsActiveWars_1074_Model that adds only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PoliticsActiveWars_1074_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1074 extends PoliticsActiveWars_1074_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1074");
}
