package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.TownHallBuildings_1243_Model;
import org.pelrirel.android.utils.LogUtils;

/**
 * This is the data model class associated with the 'build' screen.
 */
public class BuildScreenBaseModel extends TownHallBuildings_1243_Model {

	/**
	 * Adds only a log tag; all fields and parsing come from the parent model.
	 */
	private static final String TAG = LogUtils.makeLogTag("BuildScreenBaseModel");

}
