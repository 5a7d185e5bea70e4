/*
 * Reads one mission's details from JSON into flat public fields rather than ModelItems; only the
 * units array is turned into a list. update calls parseResult only when parseJson gives a root
 * node, and parseResult then assigns each scalar field before building the unit list. Mission type
 * and action type are read as integers, the instant, army-visibility and similar flags as
 * booleans, and everything else as text.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MissionsDetails_1180_Model extends BaseModel
{
	private static final String TAG = LogUtils
			.makeLogTag("MissionsDetails_1180_Model");

	public static final String ACTION_TYPE = "action_type";
	public static final String ATTACKER_RACE  = "attacker_race";
	public static final String BACK  = "back";
	public static final String CAN_SEE_ARMY  = "can_see_army";
	public static final String FROM  = "from";
	public static final String FROM_PLAYER  = "from_player";
	public static final String FROM_PROVINCE  = "from_province";
	public static final String GOLD  = "gold";
	public static final String ID  = "id";
	public static final String INSTANT_COST  = "instant_cost";
	public static final String IRON  = "iron";
	public static final String IS_INSTANT_AVAILABLE  = "is_instant_available";
	public static final String MAX_CARGO  = "max_cargo";
	public static final String MISSION_TYPE  = "mission_type";
	public static final String MORALE  = "morale";
	public static final String STONE  = "stone";
	public static final String TIME_LEFT  = "time_left";
	public static final String TO  = "to";
	public static final String TO_PLAYER  = "to_player";
	public static final String TO_PROVINCE  = "to_province";
	public static final String UNITS = "units";
	public static final String UNIT_COUNT = "unit_count";
	public static final String UNIT_TYPE = "unit_type";
	public static final String WOOD  = "wood";

	/**
	 * actionType and missionType are Integer objects that stay null until the first successful
	 * update; parseResult then fills them from asInt, so afterwards they hold a number.
	 */
	public Integer actionType;
	public String attackerRace;
	public String back;
	public boolean canSeeArmy;
	public String from;
	public String fromPlayer;
	public String fromProvince;
	public String gold;
	public String id;
	public String instantCost;
	public String iron;
	public boolean isInstantAvailable;
	public String maxCargo;
	public Integer missionType;
	public String morale;
	public String stone;
	public String timeLeft;
	public String to;
	public String toPlayer;
	public String toProvince;
	public String unitCount;
	public List<ModelItem> units;
	public String wood;

	@Override
	public void update(String data)
	{
		JsonNode RootNode = parseJson(data);
		// A null parse assigns nothing, so the fields keep their earlier values.
		if (RootNode != null) parseResult(RootNode);
	}

	private void parseResult(JsonNode data)
	{
		this.id = data.path(ID).asText();
		// asInt gives 0 for a missing key or for text that is not a number, so a mission type of 0
		// may mean the key was absent; a text value such as "3" is parsed to 3.
		this.missionType = data.path(MISSION_TYPE).asInt();
		this.to = data.path(TO).asText();
		this.toProvince = data.path(TO_PROVINCE).asText();
		this.toPlayer = data.path(TO_PLAYER).asText();
		this.from = data.path(FROM).asText();
		this.fromProvince = data.path(FROM_PROVINCE).asText();
		this.fromPlayer = data.path(FROM_PLAYER).asText();
		this.attackerRace = data.path(ATTACKER_RACE).asText();
		this.actionType = data.path(ACTION_TYPE).asInt();
		this.timeLeft = data.path(TIME_LEFT).asText();
		this.instantCost = data.path(INSTANT_COST).asText();
		// unit_count is kept here as a single text value, separate from the per-type counts in the
		// units list.
		this.unitCount = data.path(UNIT_COUNT).asText();
		this.morale = data.path(MORALE).asText();
		this.maxCargo = data.path(MAX_CARGO).asText();
		this.wood = data.path(WOOD).asText();
		this.iron = data.path(IRON).asText();
		this.stone = data.path(STONE).asText();
		this.gold = data.path(GOLD).asText();
		// Like canSeeArmy below, this flag defaults to false when the key is absent.
		this.isInstantAvailable = data.path(IS_INSTANT_AVAILABLE).asBoolean();
		this.back = data.path(BACK).asText();
		this.canSeeArmy = data.path(CAN_SEE_ARMY).asBoolean();
		// Each unit row holds UNIT_TYPE and UNIT_COUNT as text, using the same keys as the unit
		// rows in the mission-list models.
		this.units = ParseUtils.parseJsonArray2MI(data, UNITS,
				new ParseUtils.MINodeParser()
				{
					@Override
					public ModelItem parseNode(JsonNode elementNode)
					{
						ModelItem mi = new ModelItem();
						mi.put(UNIT_TYPE, elementNode.path(UNIT_TYPE).asText());
						mi.put(UNIT_COUNT, elementNode.path(UNIT_COUNT).asText());
						return mi;
					}
				});
	}
}
