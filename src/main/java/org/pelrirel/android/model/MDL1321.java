package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.Deployment_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from Deployment_Model.
 */
public class MDL1321 extends Deployment_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1321");
}
