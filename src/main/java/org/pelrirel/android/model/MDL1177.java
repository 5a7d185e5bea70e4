package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EndRealm_1177_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from EndRealm_1177_Model.
 */
public class MDL1177 extends EndRealm_1177_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1177");
}
