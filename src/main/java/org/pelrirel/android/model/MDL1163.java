package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.QuestDetails_1163_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from QuestDetails_1163_Model.
 */
public class MDL1163 extends QuestDetails_1163_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1163");
}
