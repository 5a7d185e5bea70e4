package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.SettingsCouncilOfPrincipals_1165_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from SettingsCouncilOfPrincipals_1165_Model.
 */
public class MDL1165 extends SettingsCouncilOfPrincipals_1165_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1165");
}
