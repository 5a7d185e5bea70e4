package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SettingsConfirmMail_1169_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SettingsConfirmMail_1169_Model.
 */
public class MDL1169 extends SettingsConfirmMail_1169_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1169");
}
