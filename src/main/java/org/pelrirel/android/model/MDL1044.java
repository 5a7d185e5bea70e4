/*
 * Subclass of AllianceCastles_1044_Model adding only a log tag; fields and parsing are inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceCastles_1044_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1044 extends AllianceCastles_1044_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1044");
}
