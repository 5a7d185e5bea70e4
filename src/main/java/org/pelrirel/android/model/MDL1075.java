/*
 * Subclass of PoliticsInfluenceRange_1075_Model that adds only a log tag; all behaviour is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PoliticsInfluenceRange_1075_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1075 extends PoliticsInfluenceRange_1075_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1075");
}
