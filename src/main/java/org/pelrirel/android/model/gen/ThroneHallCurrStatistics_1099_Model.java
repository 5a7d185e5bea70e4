/*
 * Parses a statistics response for the current holding into resource, population, happiness,
 * terrain modifier and production fields. update gives the text to the inherited parseJson, and
 * parseResult runs only if a node is returned, so the fields keep their earlier values when
 * parsing fails. Resources are grouped into one ModelItem holding four per-resource ModelItems,
 * keyed by the same constants that name the JSON fields. Everything except the colony flag is
 * stored as text, so numeric values stay strings for callers.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class ThroneHallCurrStatistics_1099_Model extends BaseModel {

	/**
	 * Constants double as JSON field names and as keys inside ModelItems. The per-resource ones
	 * are read inside each resource object, and the rest are read at the top level.
	 */
	public static final String AVAILABLE = "available";
	public static final String CAPACITY = "capacity";
	public static final String ALLIANCE_TAX = "alliance_tax";
	public static final String TOTAL_INCOME = "total_income";
	public static final String SPECIAL_RESOURCE_BONUS = "special_resource_bonus";
	public static final String PROVINCE_INCOME = "province_income";
	public static final String INTEREST_INCOME = "interest_income";
	public static final String ARMY_UPKEEP = "army_upkeep";
	public static final String ON_MISSION_UPKEEP = "on_mission_upkeep";
	public static final String POPULATION_COUNT = "population_count";
	public static final String HOMELESS_POPULATION = "homeless_population";
	public static final String POPULATION_GROWTH = "population_growth";
	public static final String POPULATION_LIMIT = "population_limit";
	public static final String CURRENT_HAPPINESS = "current_happiness";
	public static final String MAX_HAPPINESS = "max_happiness";
	public static final String HAPPINESS_CATEGORY = "happiness_category";
	public static final String IS_COLONY = "is_colony";
	public static final String TERRAIN_TYPE = "terrain_type";
	public static final String CAVALRY_ATTACK_MODIFIER = "cavalry_attack_modifier";
	public static final String RANGE_ATTACK_MODIFIER = "range_attack_modifier";
	public static final String DEFENSE_MODIFIER = "defense_modifier";
	public static final String FORTRESS_MODIFIER = "fortress_modifier";
	public static final String FARMS_MODIFIER = "farms_modifier";
	public static final String WOOD_PRODUCTION = "wood_production";
	public static final String IRON_PRODUCTION = "iron_production";
	public static final String STONE_PRODUCTION = "stone_production";
	public static final String RESOURCES = "resources";
	public static final String BONUS_VALUE = "bonus_value";
	public static final String BONUS_TYPE = "bonus_type";
	public static final String EFFICIENCY = "efficiency";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD = "gold";

	public String efficiency;
	/**
	 * Freshly created on each successful parse, holding entries for wood, iron, stone and gold.
	 */
	public ModelItem resources;
	public String populationCount;
	public String homelessPopulation;
	public String populationGrowth;
	public String populationLimit;
	public String currentHappiness;
	public String maxHappiness;
	public String happinessCategory;
	/**
	 * The only boolean field; false when the key is absent.
	 */
	public boolean isColony;
	public String terrainType;
	public String cavalryAttackModifier;
	public String rangeAttackModifier;
	public String defenseModifier;
	public String fortressModifier;
	public String farmsModifier;
	public String woodProduction;
	public String ironProduction;
	public String stoneProduction;
	public String bonusValue;
	public String bonusType;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallCurrStatistics_1099_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	/**
	 * Each lookup goes through path, so an absent key, or a resources object that is missing
	 * entirely, produces empty strings rather than a null failure. For example, a response of just
	 * {} sets efficiency to an empty string and still yields four resource items with empty
	 * values.
	 */
	private void parseResult(JsonNode result) {
		this.efficiency = result.path(EFFICIENCY).asText();
		this.resources = new ModelItem();
		JsonNode resourcesNode = result.path(RESOURCES);
		JsonNode woodNode = resourcesNode.path(WOOD);
		ModelItem woodItem = new ModelItem();
		woodItem.put(AVAILABLE, woodNode.path(AVAILABLE).asText());
		woodItem.put(CAPACITY, woodNode.path(CAPACITY).asText());
		woodItem.put(ALLIANCE_TAX, woodNode.path(ALLIANCE_TAX).asText());
		woodItem.put(TOTAL_INCOME, woodNode.path(TOTAL_INCOME).asText());
		woodItem.put(SPECIAL_RESOURCE_BONUS,
				woodNode.path(SPECIAL_RESOURCE_BONUS).asText());
		this.resources.put(WOOD, woodItem);
		JsonNode ironNode = resourcesNode.path(IRON);
		ModelItem ironItem = new ModelItem();
		ironItem.put(AVAILABLE, ironNode.path(AVAILABLE).asText());
		ironItem.put(CAPACITY, ironNode.path(CAPACITY).asText());
		ironItem.put(ALLIANCE_TAX, ironNode.path(ALLIANCE_TAX).asText());
		ironItem.put(TOTAL_INCOME, ironNode.path(TOTAL_INCOME).asText());
		ironItem.put(SPECIAL_RESOURCE_BONUS,
				ironNode.path(SPECIAL_RESOURCE_BONUS).asText());
		this.resources.put(IRON, ironItem);
		JsonNode stoneNode = resourcesNode.path(STONE);
		ModelItem stoneItem = new ModelItem();
		stoneItem.put(AVAILABLE, stoneNode.path(AVAILABLE).asText());
		stoneItem.put(CAPACITY, stoneNode.path(CAPACITY).asText());
		stoneItem.put(ALLIANCE_TAX, stoneNode.path(ALLIANCE_TAX).asText());
		stoneItem.put(TOTAL_INCOME, stoneNode.path(TOTAL_INCOME).asText());
		stoneItem.put(SPECIAL_RESOURCE_BONUS,
				stoneNode.path(SPECIAL_RESOURCE_BONUS).asText());
		this.resources.put(STONE, stoneItem);
		// Gold gets province income, interest and upkeep entries on top of the shared four. Unlike
		// the all-statistics model, there is no loan payment entry here.
		JsonNode goldNode = resourcesNode.path(GOLD);
		ModelItem goldItem = new ModelItem();
		goldItem.put(AVAILABLE, goldNode.path(AVAILABLE).asText());
		goldItem.put(CAPACITY, goldNode.path(CAPACITY).asText());
		goldItem.put(ALLIANCE_TAX, goldNode.path(ALLIANCE_TAX).asText());
		goldItem.put(TOTAL_INCOME, goldNode.path(TOTAL_INCOME).asText());
		goldItem.put(PROVINCE_INCOME,
				goldNode.path(PROVINCE_INCOME).asText());
		goldItem.put(INTEREST_INCOME,
				goldNode.path(INTEREST_INCOME).asText());
		goldItem.put(ARMY_UPKEEP, goldNode.path(ARMY_UPKEEP).asText());
		goldItem.put(ON_MISSION_UPKEEP,
				goldNode.path(ON_MISSION_UPKEEP).asText());
		goldItem.put(SPECIAL_RESOURCE_BONUS,
				goldNode.path(SPECIAL_RESOURCE_BONUS).asText());
		this.resources.put(GOLD, goldItem);
		this.populationCount = result.path(POPULATION_COUNT).asText();
		this.homelessPopulation = result.path(HOMELESS_POPULATION).asText();
		this.populationGrowth = result.path(POPULATION_GROWTH).asText();
		this.populationLimit = result.path(POPULATION_LIMIT).asText();
		this.currentHappiness = result.path(CURRENT_HAPPINESS).asText();
		this.maxHappiness = result.path(MAX_HAPPINESS).asText();
		this.happinessCategory = result.path(HAPPINESS_CATEGORY).asText();
		// asBoolean treats a non-zero number or the text true as true, and anything else,
		// including absence, as false.
		this.isColony = result.path(IS_COLONY).asBoolean();
		this.terrainType = result.path(TERRAIN_TYPE).asText();
		// Terrain modifiers and production figures are kept as the text asText returns, so callers
		// parse them if they need numbers.
		this.cavalryAttackModifier = result.path(CAVALRY_ATTACK_MODIFIER)
				.asText();
		this.rangeAttackModifier = result.path(RANGE_ATTACK_MODIFIER).asText();
		this.defenseModifier = result.path(DEFENSE_MODIFIER).asText();
		this.fortressModifier = result.path(FORTRESS_MODIFIER).asText();
		this.farmsModifier = result.path(FARMS_MODIFIER).asText();
		this.woodProduction = result.path(WOOD_PRODUCTION).asText();
		this.ironProduction = result.path(IRON_PRODUCTION).asText();
		this.stoneProduction = result.path(STONE_PRODUCTION).asText();
		// Bonus value and type are read from the top level, separately from the per-resource
		// special bonus entries inside resources.
		this.bonusValue = result.path(BONUS_VALUE).asText();
		this.bonusType = result.path(BONUS_TYPE).asText();
	}
}
