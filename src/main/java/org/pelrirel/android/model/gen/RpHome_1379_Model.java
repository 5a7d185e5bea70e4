/*
 * Reads the can_disband_army flag from the root of a JSON response into a public boolean. The flag
 * reads false when the key is absent and stays unchanged when parseJson yields null.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class RpHome_1379_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("RpHome_1379_Model");
	
	public boolean canDisbandArmy;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String CAN_DISBAND_ARMY = "can_disband_army";

	private void parseResult(JsonNode result) {
		canDisbandArmy = result.path(CAN_DISBAND_ARMY).asBoolean();
	}
}
