/*
 * Reads a battle report's army breakdown from JSON into public fields. The morale and units arrays
 * become lists of ModelItem, while the attacker and defender objects each become one ModelItem
 * that nests a further ModelItem of wood and iron losses. update runs parseResult only when
 * parseJson returns a node, and parseResult fills the fields in a fixed order with isAttackingWin
 * last. Both array parsers tag each row with is_attacker, so one list holds rows for both sides
 * and callers split them by that flag.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MilitaryReportArmies_1129_Model extends BaseModel
{
	private static final String TAG = LogUtils
			.makeLogTag("MilitaryReportArmies_1129_Model");

	public static final String ATTACKER = "attacker";
	public static final String DEFENDER = "defender";
	public static final String IRON = "iron";
	public static final String IS_ATTACKER = "is_attacker";
	public static final String IS_ATTACKING_WIN = "is_attacking_win";
	public static final String IS_LOST_DUETO_MORALE = "is_lost_dueto_morale";
	public static final String LOSSES = "losses";
	public static final String LOST = "lost";
	public static final String MORALE = "morale";
	public static final String NAME = "name";
	public static final String RACE_TYPE = "race_type";
	public static final String REMAINING = "remaining";
	public static final String START = "start";
	public static final String TYPE = "type";
	public static final String UNITS = "units";
	public static final String UNIT_TYPE = "unit_type";
	public static final String WOOD = "wood";

	public ModelItem attacker;
	public ModelItem defender;
	public boolean isAttackingWin;
	public List<ModelItem> morale;
	public List<ModelItem> units;

	@Override
	public void update(String data)
	{
		JsonNode RootNode = parseJson(data);
		// A null parse leaves every field as the last successful update set it.
		if (RootNode != null) parseResult(RootNode);
	}

	private void parseResult(JsonNode data)
	{
		this.morale = ParseUtils.parseJsonArray2MI(data, MORALE,
				new ParseUtils.MINodeParser()
				{
					@Override
					public ModelItem parseNode(JsonNode elementNode)
					{
						ModelItem mi = new ModelItem();
						// Booleans are read with asBoolean, so a missing key reads as false;
						// amounts such as start and lost stay as text.
						mi.put(IS_ATTACKER,
								elementNode.path(IS_ATTACKER).asBoolean());
						mi.put(TYPE, elementNode.path(TYPE).asText());
						mi.put(START, elementNode.path(START).asText());
						mi.put(LOST, elementNode.path(LOST).asText());
						mi.put(IS_LOST_DUETO_MORALE,
								elementNode.path(IS_LOST_DUETO_MORALE).asBoolean());
						return mi;
					}
				});
		// Unit rows reuse the LOST and IS_ATTACKER keys from the morale rows, so both lists can be
		// read with the same constants.
		this.units = ParseUtils.parseJsonArray2MI(data, UNITS,
				new ParseUtils.MINodeParser()
				{
					@Override
					public ModelItem parseNode(JsonNode elementNode)
					{
						ModelItem mi = new ModelItem();
						mi.put(UNIT_TYPE, elementNode.path(UNIT_TYPE).asText());
						mi.put(LOST, elementNode.path(LOST).asText());
						mi.put(REMAINING, elementNode.path(REMAINING).asText());
						mi.put(IS_ATTACKER,
								elementNode.path(IS_ATTACKER).asBoolean());
						return mi;
					}
				});
		// A fresh ModelItem is built on each call, and attacker is filled even when the JSON has
		// no attacker object: path then yields a missing node, and every text value becomes an
		// empty string.
		this.attacker = new ModelItem();
		JsonNode attackerNode = data.path(ATTACKER);
		attacker.put(NAME, attackerNode.path(NAME).asText());
		attacker.put(RACE_TYPE, attackerNode.path(RACE_TYPE).asText());
		attacker.put(TYPE, attackerNode.path(TYPE).asText());
		// Losses are kept as a nested ModelItem under LOSSES rather than flattened, so a caller
		// first reads LOSSES from attacker and then WOOD or IRON from that item.
		JsonNode lossesNode = attackerNode.path(LOSSES);
		ModelItem lossesModel = new ModelItem();
		lossesModel.put(WOOD, lossesNode.path(WOOD).asText());
		lossesModel.put(IRON, lossesNode.path(IRON).asText());
		attacker.put(LOSSES, lossesModel);
		// The defender block mirrors the attacker block key for key and builds its own losses
		// ModelItem from the defender node.
		this.defender = new ModelItem();
		JsonNode defenderNode = data.path(DEFENDER);
		defender.put(NAME, defenderNode.path(NAME).asText());
		defender.put(RACE_TYPE, defenderNode.path(RACE_TYPE).asText());
		defender.put(TYPE, defenderNode.path(TYPE).asText());
		JsonNode lossesNode2 = defenderNode.path(LOSSES);
		ModelItem lossesModel2 = new ModelItem();
		lossesModel2.put(WOOD, lossesNode2.path(WOOD).asText());
		lossesModel2.put(IRON, lossesNode2.path(IRON).asText());
		defender.put(LOSSES, lossesModel2);
		// A missing is_attacking_win reads as false, the same as an explicit false.
		this.isAttackingWin = data.path(IS_ATTACKING_WIN).asBoolean();
	}
}
