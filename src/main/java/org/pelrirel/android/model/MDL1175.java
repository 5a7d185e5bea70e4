package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SettingsBabysitterLog_1175_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SettingsBabysitterLog_1175_Model.
 */
public class MDL1175 extends SettingsBabysitterLog_1175_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1175");
}
