/*
 * Reads the command-center home response into leader, relief, army-move and gold flags and a
 * single fortress-info ModelItem. update runs parseResult only when parseJson yields a node. The
 * fortress block is a nested JSON object, not an array, so it is read directly with path instead
 * of through ParseUtils.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class CommandCenterHome_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("CommandCenterHome_Model");
	public static final String HAS_RELIEFS = "has_reliefs";
	public static final String IS_LEADER = "is_leader";
	public static final String FORTRESS_INFO = "fortress_info";
	public static final String IS_FORTRESS_DESTROYED = "is_fortress_destroyed";
	public static final String REPAIR_COST = "repair_cost";
	public static final String CAN_REPAIR = "can_repair";
	public static final String CAN_MOVE_AND_REPAIR = "can_move_and_repair";
	public static final String IS_MOVE_ARMY_ENABLED = "is_move_army_enabled";
	public static final String IS_GOLD_POSITIVE = "is_gold_positive";

	public boolean hasReliefs;
	public boolean isLeader;
	public ModelItem fortressInfo;
	public boolean isMoveArmyEnabled;
	public boolean isGoldPositive;

	@Override
	public void update(String response) {
		final JsonNode data = parseJson(response);
		if (data != null) {
			parseResult(data);
		}
	}

	private void parseResult(final JsonNode result) {
		hasReliefs = result.path(HAS_RELIEFS).asBoolean();
		isLeader = result.path(IS_LEADER).asBoolean();

		// Fortress info
		fortressInfo = new ModelItem();
		JsonNode fortressInfoData = result.path(FORTRESS_INFO);
		fortressInfo.put(IS_FORTRESS_DESTROYED, fortressInfoData.path(IS_FORTRESS_DESTROYED).asBoolean());
		fortressInfo.put(REPAIR_COST, fortressInfoData.path(REPAIR_COST).asText());
		fortressInfo.put(CAN_REPAIR, fortressInfoData.path(CAN_REPAIR).asBoolean());
		fortressInfo.put(CAN_MOVE_AND_REPAIR, fortressInfoData.path(CAN_MOVE_AND_REPAIR).asBoolean());

		isMoveArmyEnabled = result.path(IS_MOVE_ARMY_ENABLED).asBoolean();
		isGoldPositive = result.path(IS_GOLD_POSITIVE).asBoolean();
	}
}
