/*
 * Subclass of NewsCurrent_1053_Model adding only a log tag; MDL1054 shares the same base.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.NewsCurrent_1053_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1053 extends NewsCurrent_1053_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1053");
}
