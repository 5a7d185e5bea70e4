package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SettingsBlocklist_1168_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SettingsBlocklist_1168_Model.
 */
public class MDL1168 extends SettingsBlocklist_1168_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1168");
}
