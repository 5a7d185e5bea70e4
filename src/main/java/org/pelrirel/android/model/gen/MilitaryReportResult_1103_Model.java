/*
 * Reads a battle result from JSON into public fields: two availability flags, the outcome flag,
 * and one ModelItem per side holding name, player flag, race, alliance, honor, points, military
 * points and supply train. update hands the parsed root to parseResult only when parseJson returns
 * non-null. The attacker item also nests a looted-resources ModelItem (iron, stone, wood, gold)
 * and a population-killed value. The defender item gets neither, so looking up those keys on
 * defender finds nothing set here.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class MilitaryReportResult_1103_Model extends BaseModel
{
	private static final String TAG = LogUtils
			.makeLogTag("MilitaryReportResult_1103_Model");

	public static final String ALLIANCE = "alliance";
	public static final String ATTACKER = "attacker";
	public static final String DEFENDER = "defender";
	public static final String GOLD = "gold";
	public static final String HONOR = "honor";
	public static final String IRON = "iron";
	public static final String IS_ATTACKING_WIN = "is_attacking_win";
	public static final String IS_CAPITULATION_AVAILABLE = "is_capitulation_available";
	public static final String IS_PLAYER = "is_player";
	public static final String IS_PROTECTION_AVAILABLE = "is_protection_available";
	public static final String LOOTED_RESOURCES = "looted_resources";
	public static final String MILLITARY_POINTS = "millitary_points";
	public static final String NAME = "name";
	public static final String POINTS = "points";
	public static final String POPULATION_KILLED = "population_killed";
	public static final String RACE = "race";
	public static final String STONE = "stone";
	public static final String SUPPLY_TRAIN = "supply_train";
	public static final String WOOD = "wood";

	public ModelItem attacker;
	public ModelItem defender;
	public boolean isAttackingWin;
	public boolean isCapitulationAvailable;
	public boolean isProtectionAvailable;

	@Override
	public void update(String data)
	{
		JsonNode RootNode = parseJson(data);
		// On a null parse the previous values remain; nothing is reset.
		if (RootNode != null) parseResult(RootNode);
	}

	private void parseResult(JsonNode data)
	{
		// Both flags fall back to false when the key is absent, since path returns a missing node
		// rather than null.
		this.isCapitulationAvailable = data.path(IS_CAPITULATION_AVAILABLE).asBoolean();
		this.isProtectionAvailable = data.path(IS_PROTECTION_AVAILABLE).asBoolean();
		this.attacker = new ModelItem();
		JsonNode attackerNode = data.path(ATTACKER);
		attacker.put(NAME, attackerNode.path(NAME).asText());
		// IS_PLAYER is the only per-side value stored as a Boolean; the rest are stored as text
		// even when the JSON holds numbers, so for example points 1200 becomes "1200".
		attacker.put(IS_PLAYER, attackerNode.path(IS_PLAYER).asBoolean());
		attacker.put(RACE, attackerNode.path(RACE).asText());
		attacker.put(ALLIANCE, attackerNode.path(ALLIANCE).asText());
		attacker.put(HONOR, attackerNode.path(HONOR).asText());
		attacker.put(POINTS, attackerNode.path(POINTS).asText());
		attacker.put(MILLITARY_POINTS, attackerNode.path(MILLITARY_POINTS).asText());
		attacker.put(SUPPLY_TRAIN, attackerNode.path(SUPPLY_TRAIN).asText());
		// Loot is grouped into its own ModelItem stored under LOOTED_RESOURCES, so callers fetch
		// that item before reading a resource key.
		JsonNode lootedResourcesNode = attackerNode.path(LOOTED_RESOURCES);
		ModelItem lootedResourcesModel = new ModelItem();
		lootedResourcesModel.put(IRON, lootedResourcesNode.path(IRON).asText());
		lootedResourcesModel.put(STONE, lootedResourcesNode.path(STONE).asText());
		lootedResourcesModel.put(WOOD, lootedResourcesNode.path(WOOD).asText());
		lootedResourcesModel.put(GOLD, lootedResourcesNode.path(GOLD).asText());
		attacker.put(LOOTED_RESOURCES, lootedResourcesModel);
		attacker.put(POPULATION_KILLED, attackerNode.path(POPULATION_KILLED).asText());
		// The defender item repeats the attacker's first eight keys, from name through
		// supply_train, and stops there.
		this.defender = new ModelItem();
		JsonNode defenderNode = data.path(DEFENDER);
		defender.put(NAME, defenderNode.path(NAME).asText());
		defender.put(IS_PLAYER, defenderNode.path(IS_PLAYER).asBoolean());
		defender.put(RACE, defenderNode.path(RACE).asText());
		defender.put(ALLIANCE, defenderNode.path(ALLIANCE).asText());
		defender.put(HONOR, defenderNode.path(HONOR).asText());
		defender.put(POINTS, defenderNode.path(POINTS).asText());
		defender.put(MILLITARY_POINTS, defenderNode.path(MILLITARY_POINTS).asText());
		defender.put(SUPPLY_TRAIN, defenderNode.path(SUPPLY_TRAIN).asText());
		// Read last, after both sides are built; a missing key gives false.
		this.isAttackingWin = data.path(IS_ATTACKING_WIN).asBoolean();
	}
}
