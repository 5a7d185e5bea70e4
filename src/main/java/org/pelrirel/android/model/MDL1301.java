package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.ResourcesAll_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from ResourcesAll_Model.
 */
public class MDL1301 extends ResourcesAll_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1301");
}
