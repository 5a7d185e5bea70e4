/*
 * Subclass of LoginVacationMode_Model adding only a log tag; all fields and parsing are inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.LoginVacationMode_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1003 extends LoginVacationMode_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1003");
}
