/*
 * Subclass of PoliticsEndedWars_1076_Model that adds only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PoliticsEndedWars_1076_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1076 extends PoliticsEndedWars_1076_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1076");
}
