package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceMemberOptionsEconomy_1127_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from AllianceMemberOptionsEconomy_1127_Model.
 */
public class MDL1127 extends AllianceMemberOptionsEconomy_1127_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1127");
}
