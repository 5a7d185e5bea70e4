/*
 * Reads the alliance mission list from JSON: an alliance-enabled flag plus a missions array in
 * which each element becomes a ModelItem of text fields and a nested list of unit rows. update
 * calls parseResult only when parseJson returns a root node. Parsing runs on two levels: the outer
 * MINodeParser handles one mission and calls parseJsonArray2MI again on that mission's own units
 * array, so each mission carries its own unit list under the UNITS key.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MissionsAlliance_1179_Model extends BaseModel
{
	private static final String TAG = LogUtils
			.makeLogTag("MissionsAlliance_1179_Model");

	public static final String ACTION_TYPE = "action_type";
	public static final String FROM = "from";
	public static final String GOLD = "gold";
	public static final String ID = "id";
	public static final String INSTANT_COST = "instant_cost";
	public static final String IRON = "iron";
	public static final String IS_ALLIANCE_ENABLED = "is_alliance_enabled";
	public static final String MAX_CARGO = "max_cargo";
	public static final String MISSIONS = "missions";
	public static final String MISSION_TYPE = "mission_type";
	public static final String MORALE = "morale";
	public static final String POPULATION = "population";
	public static final String STONE = "stone";
	public static final String TIME_LEFT = "time_left";
	public static final String TO = "to";
	public static final String UNITS = "units";
	public static final String UNIT_COUNT = "unit_count";
	public static final String UNIT_TYPE = "unit_type";
	public static final String WOOD = "wood";

	public boolean isAllianceEnabled;
	public List<ModelItem> missions;

	@Override
	public void update(String data)
	{
		JsonNode RootNode = parseJson(data);
		if (RootNode != null) parseResult(RootNode);
	}

	private void parseResult(JsonNode data)
	{
		// An absent key reads as false, just like an explicit false.
		this.isAllianceEnabled = data.path(IS_ALLIANCE_ENABLED).asBoolean();
		this.missions = ParseUtils.parseJsonArray2MI(data, MISSIONS,
				new ParseUtils.MINodeParser()
				{
					@Override
					public ModelItem parseNode(JsonNode elementNode)
					{
						ModelItem mi = new ModelItem();
						// All mission fields, including costs, times and resources, are kept as
						// text, so callers that need numbers must parse them.
						mi.put(ID, elementNode.path(ID).asText());
						mi.put(MISSION_TYPE, elementNode.path(MISSION_TYPE).asText());
						mi.put(TO, elementNode.path(TO).asText());
						mi.put(FROM, elementNode.path(FROM).asText());
						mi.put(ACTION_TYPE, elementNode.path(ACTION_TYPE).asText());
						mi.put(TIME_LEFT, elementNode.path(TIME_LEFT).asText());
						mi.put(INSTANT_COST, elementNode.path(INSTANT_COST).asText());
						mi.put(POPULATION, elementNode.path(POPULATION).asText());
						mi.put(UNIT_COUNT, elementNode.path(UNIT_COUNT).asText());
						mi.put(MORALE, elementNode.path(MORALE).asText());
						mi.put(MAX_CARGO, elementNode.path(MAX_CARGO).asText());
						mi.put(WOOD, elementNode.path(WOOD).asText());
						mi.put(IRON, elementNode.path(IRON).asText());
						mi.put(STONE, elementNode.path(STONE).asText());
						mi.put(GOLD, elementNode.path(GOLD).asText());
						// The nested call reads from elementNode, the current mission, not from
						// the root, so one mission's units never mix with another's.
						mi.put(UNITS, ParseUtils.parseJsonArray2MI(elementNode, UNITS,
							new ParseUtils.MINodeParser()
							{
								@Override
								public ModelItem parseNode(JsonNode elementNode)
								{
									// This parameter and local shadow the outer elementNode and
									// mi, so inside this block they refer only to a unit row.
									ModelItem mi = new ModelItem();
									mi.put(UNIT_TYPE, elementNode.path(UNIT_TYPE).asText());
									mi.put(UNIT_COUNT, elementNode.path(UNIT_COUNT).asText());
									return mi;
								}
							}));
						return mi;
					}
				});
	}
}
