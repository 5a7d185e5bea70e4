/*
 * Reads one province's current resource state from the root of a JSON response rather than from an
 * array. update parses the text, and when a root node exists parseResult sets the population and
 * gold fields and rebuilds resources as a ModelItem holding wood, iron and stone sub-items. Each
 * sub-item carries level, worker count, capacity, income per worker, income per hour and income
 * modifier, all kept as text.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class ResourcesCurrent_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("ResourcesCurrent_Model");
	
	public String provinceNum;
	public boolean hasRiot;
	public String idlePopulationCount;
	public String homelessPopulationCount;
	/**
	 * A new ModelItem is assigned on every update that yields a root node, so a caller holding the
	 * old reference keeps the earlier data.
	 */
	public ModelItem resources;
	public String goldIncomePerWorker;
	public String goldIncomePerHour;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		provinceNum = result.path(PROVINCE_NUM).asText();
		hasRiot = result.path(HAS_RIOT).asBoolean();
		idlePopulationCount = result.path(IDLE_POPULATION_COUNT).asText();
		homelessPopulationCount = result.path(HOMELESS_POPULATION_COUNT)
				.asText();
		// The map is created fresh before it is filled, so keys from an earlier payload never
		// remain in it.
		resources = new ModelItem();
		// A missing "resources" object gives a missing node, and every nested lookup then returns
		// an empty string. All three sub-items still exist, with blank values.
		JsonNode resources_JSON = result.path(RESOURCES);
		JsonNode wood = resources_JSON.path(WOOD);
		ModelItem wood_MI = new ModelItem();
		wood_MI.put(LEVEL, wood.path(LEVEL).asText());
		wood_MI.put(WORKER_COUNT, wood.path(WORKER_COUNT).asText());
		wood_MI.put(CAPACITY, wood.path(CAPACITY).asText());
		wood_MI.put(INCOME_PER_WORKER, wood.path(INCOME_PER_WORKER).asText());
		wood_MI.put(INCOME_PER_HOUR, wood.path(INCOME_PER_HOUR).asText());
		wood_MI.put(INCOME_MODIFIER, wood.path(INCOME_MODIFIER).asText());
		resources.put(WOOD, wood_MI);
		JsonNode iron = resources_JSON.path(IRON);
		ModelItem iron_MI = new ModelItem();
		iron_MI.put(LEVEL, iron.path(LEVEL).asText());
		iron_MI.put(WORKER_COUNT, iron.path(WORKER_COUNT).asText());
		iron_MI.put(CAPACITY, iron.path(CAPACITY).asText());
		iron_MI.put(INCOME_PER_WORKER, iron.path(INCOME_PER_WORKER).asText());
		iron_MI.put(INCOME_PER_HOUR, iron.path(INCOME_PER_HOUR).asText());
		iron_MI.put(INCOME_MODIFIER, iron.path(INCOME_MODIFIER).asText());
		resources.put(IRON, iron_MI);
		JsonNode stone = resources_JSON.path(STONE);
		ModelItem stone_MI = new ModelItem();
		stone_MI.put(LEVEL, stone.path(LEVEL).asText());
		stone_MI.put(WORKER_COUNT, stone.path(WORKER_COUNT).asText());
		stone_MI.put(CAPACITY, stone.path(CAPACITY).asText());
		stone_MI.put(INCOME_PER_WORKER, stone.path(INCOME_PER_WORKER).asText());
		stone_MI.put(INCOME_PER_HOUR, stone.path(INCOME_PER_HOUR).asText());
		stone_MI.put(INCOME_MODIFIER, stone.path(INCOME_MODIFIER).asText());
		resources.put(STONE, stone_MI);
		// The gold figures sit at the root beside the population counts, not inside the resources
		// object.
		goldIncomePerWorker = result.path(GOLD_INCOME_PER_WORKER).asText();
		goldIncomePerHour = result.path(GOLD_INCOME_PER_HOUR).asText();
	}

	/**
	 * The constants are sorted alphabetically, and each is both a JSON field name and a key for
	 * reading the sub-items.
	 */
	public static final String CAPACITY = "capacity";
	public static final String GOLD_INCOME_PER_HOUR = "gold_income_per_hour";
	public static final String GOLD_INCOME_PER_WORKER = "gold_income_per_worker";
	public static final String HAS_RIOT = "has_riot";
	public static final String HOMELESS_POPULATION_COUNT = "homeless_population_count";
	public static final String IDLE_POPULATION_COUNT = "idle_population_count";
	public static final String INCOME_MODIFIER = "income_modifier";
	public static final String INCOME_PER_HOUR = "income_per_hour";
	public static final String INCOME_PER_WORKER = "income_per_worker";
	public static final String IRON = "iron";
	public static final String LEVEL = "level";
	public static final String PROVINCE_NUM = "province_num";
	public static final String RESOURCES = "resources";
	public static final String STONE = "stone";
	public static final String WOOD = "wood";
	public static final String WORKER_COUNT = "worker_count";
}
