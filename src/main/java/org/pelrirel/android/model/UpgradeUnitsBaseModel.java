/*
 * Adds nothing to BarracksUpgrade_1209_Model beyond a private log tag; all behavior is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.BarracksUpgrade_1209_Model;
import org.pelrirel.android.utils.LogUtils;

public class UpgradeUnitsBaseModel extends BarracksUpgrade_1209_Model {

	private static final String TAG = LogUtils
			.makeLogTag("UpgradeUnitsBaseModel");

}
