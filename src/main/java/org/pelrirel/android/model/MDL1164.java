package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SettingsHome_1164_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SettingsHome_1164_Model.
 */
public class MDL1164 extends SettingsHome_1164_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1164");
}
