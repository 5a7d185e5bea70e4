package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SettingsLanguage_1176_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SettingsLanguage_1176_Model.
 */
public class MDL1176 extends SettingsLanguage_1176_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1176");
}
