package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.WonderDetails_1316_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from WonderDetails_1316_Model.
 */
public class MDL1316 extends WonderDetails_1316_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1316");
}
