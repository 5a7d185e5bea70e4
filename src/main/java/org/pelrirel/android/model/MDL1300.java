package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ResourcesCurrent_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ResourcesCurrent_Model.
 */
public class MDL1300 extends ResourcesCurrent_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1300");
}
