/*
 * Turns a JSON response into public fields for resources, population and happiness. update hands
 * the response text to the inherited parseJson, and parseResult copies values into the fields only
 * when a node comes back, so a null node leaves every field as it was before the call. Resources
 * are nested: resources holds one ModelItem for each of wood, iron, stone and gold, and each of
 * those is keyed by the same string constants used to read the JSON. Every value is stored as
 * text, so callers convert numbers themselves.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class ThroneHallAllStatistics_1100_Model extends BaseModel {

	/**
	 * Each constant is both the JSON field name that is read and the key under which the value is
	 * stored in a ModelItem, so renaming one changes both sides.
	 */
	public static final String AVAILABLE = "available";
	public static final String CAPACITY = "capacity";
	public static final String ALLIANCE_TAX = "alliance_tax";
	public static final String TOTAL_INCOME = "total_income";
	public static final String SPECIAL_RESOURCE_BONUS = "special_resource_bonus";
	public static final String INTEREST_INCOME = "interest_income";
	public static final String ARMY_UPKEEP = "army_upkeep";
	public static final String ON_MISSION_UPKEEP = "on_mission_upkeep";
	public static final String LOAN_PAYMENT = "loan_payment";
	public static final String POPULATION_COUNT = "population_count";
	public static final String HOMELESS_POPULATION = "homeless_population";
	public static final String POPULATION_GROWTH = "population_growth";
	public static final String POPULATION_LIMIT = "population_limit";
	public static final String CURRENT_HAPPINESS = "current_happiness";
	public static final String MAX_HAPPINESS = "max_happiness";
	public static final String HAPPINESS_CATEGORY = "happiness_category";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD = "gold";
	public static final String RESOURCES = "resources";
	public static final String EFFICIENCY = "efficiency";

	public String efficiency;
	/**
	 * Maps each of the four resource keys to its own ModelItem and is rebuilt from scratch on
	 * every successful update.
	 */
	public ModelItem resources;
	public String populationCount;
	public String homelessPopulation;
	public String populationGrowth;
	public String populationLimit;
	public String currentHappiness;
	public String maxHappiness;
	public String happinessCategory;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallAllStatistics_1100_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	/**
	 * Uses path rather than get, so a missing key yields a missing node instead of null, and
	 * asText then gives an empty string. For example, a response without resources still produces
	 * four items whose values are all empty strings.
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
		// Gold carries interest, upkeep and loan entries on top of the four shared ones. The other
		// three resources carry only the shared set plus the special bonus.
		JsonNode goldNode = resourcesNode.path(GOLD);
		ModelItem goldItem = new ModelItem();
		goldItem.put(AVAILABLE, goldNode.path(AVAILABLE).asText());
		goldItem.put(CAPACITY, goldNode.path(CAPACITY).asText());
		goldItem.put(ALLIANCE_TAX, goldNode.path(ALLIANCE_TAX).asText());
		goldItem.put(TOTAL_INCOME, goldNode.path(TOTAL_INCOME).asText());
		goldItem.put(INTEREST_INCOME,
				goldNode.path(INTEREST_INCOME).asText());
		goldItem.put(ARMY_UPKEEP, goldNode.path(ARMY_UPKEEP).asText());
		goldItem.put(ON_MISSION_UPKEEP,
				goldNode.path(ON_MISSION_UPKEEP).asText());
		goldItem.put(LOAN_PAYMENT, goldNode.path(LOAN_PAYMENT).asText());
		goldItem.put(SPECIAL_RESOURCE_BONUS,
				goldNode.path(SPECIAL_RESOURCE_BONUS).asText());
		this.resources.put(GOLD, goldItem);
		// Population and happiness values are read from the top level of the response, not from
		// under resources.
		this.populationCount = result.path(POPULATION_COUNT).asText();
		this.homelessPopulation = result.path(HOMELESS_POPULATION).asText();
		this.populationGrowth = result.path(POPULATION_GROWTH).asText();
		this.populationLimit = result.path(POPULATION_LIMIT).asText();
		this.currentHappiness = result.path(CURRENT_HAPPINESS).asText();
		this.maxHappiness = result.path(MAX_HAPPINESS).asText();
		this.happinessCategory = result.path(HAPPINESS_CATEGORY).asText();
	}
}
