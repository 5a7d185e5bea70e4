package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SettingsBabysitters_1170_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SettingsBabysitters_1170_Model.
 */
public class MDL1170 extends SettingsBabysitters_1170_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1170");
}
