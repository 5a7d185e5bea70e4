/*
 * Subclass of MessagesTribune_1088_Model, like MDL1088, differing only in its log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesTribune_1088_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1089 extends MessagesTribune_1088_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1089");
}
