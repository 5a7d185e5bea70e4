/*
 * Adds nothing to BarracksRecruit_1203_Model beyond a private log tag; all behavior is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.BarracksRecruit_1203_Model;
import org.pelrirel.android.utils.LogUtils;

public class RecruitUnitsBaseModel extends BarracksRecruit_1203_Model {

	private static final String TAG = LogUtils
			.makeLogTag("RecruitmentBaseModel");

}
