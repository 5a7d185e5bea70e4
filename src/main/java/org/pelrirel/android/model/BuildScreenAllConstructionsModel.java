/*
 * Extends TownHallAllBuildings_1255_Model for the build screen's full list and adds only a private
 * log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.TownHallAllBuildings_1255_Model;
import org.pelrirel.android.utils.LogUtils;

public class BuildScreenAllConstructionsModel extends TownHallAllBuildings_1255_Model {

	private static final String TAG = LogUtils.makeLogTag("BuildScreenAllConstructions");
}
