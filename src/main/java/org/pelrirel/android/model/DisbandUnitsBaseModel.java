/*
 * Extends BarracksDisband_1208_Model and adds only a private log tag built by LogUtils.makeLogTag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.BarracksDisband_1208_Model;
import org.pelrirel.android.utils.LogUtils;

public class DisbandUnitsBaseModel extends BarracksDisband_1208_Model {

	private static final String TAG = LogUtils.makeLogTag("DisbandUnitsBaseModel");
}
