/*
 * Adds nothing to BarracksTrainings_1207_Model beyond a private log tag; all behavior is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.BarracksTrainings_1207_Model;
import org.pelrirel.android.utils.LogUtils;

public class TrainUnitsBaseModel extends BarracksTrainings_1207_Model {

	private static final String TAG = LogUtils
			.makeLogTag("TrainingBaseModel");

}
