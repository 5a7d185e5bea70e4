package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.QuestList_1162_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * Adds no behaviour; all parsing comes from QuestList_1162_Model.
 */
public class MDL1162 extends QuestList_1162_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1162");
}
