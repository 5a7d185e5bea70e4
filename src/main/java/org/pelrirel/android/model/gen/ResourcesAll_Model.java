/*
 * Builds one ModelItem per province from a JSON response, holding population counts, a riot flag,
 * gold income and a nested resources item with wood, iron and stone sub-items. update hands the
 * text to parseJson and calls parseResult only for a non-null root. parseResult passes the
 * "provinces" array to ParseUtils.parseJsonArray2MI with an anonymous parser for each element.
 * Numbers are stored as text via asText, so a JSON 120 becomes the string "120" and callers must
 * convert it themselves.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class ResourcesAll_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("ResourcesAll_Model");

	/**
	 * To reach a resource value, read RESOURCES from the item, then WOOD, IRON or STONE, then one
	 * of ID, LEVEL, WORKER_COUNT, CAPACITY, INCOME_PER_HOUR or INCOME_MODIFIER.
	 */
	public List<ModelItem> provinces;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String PROVINCES = "provinces";

	private void parseResult(JsonNode result) {
		provinces = ParseUtils.parseJsonArray2MI(result, PROVINCES,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(ID, jsonNode.path(ID).asText());
						item.put(PROVINCE_NUM, jsonNode.path(PROVINCE_NUM)
								.asText());
						// A missing or unreadable riot key reads as false, not as an error.
						item.put(HAS_RIOT, jsonNode.path(HAS_RIOT).asBoolean());
						item.put(IDLE_POPULATION_COUNT,
								jsonNode.path(IDLE_POPULATION_COUNT).asText());
						item.put(HOMELESS_POPULATION_COUNT,
								jsonNode.path(HOMELESS_POPULATION_COUNT)
										.asText());
						// If "resources" is absent, path returns a missing node and each resource
						// lookup on it misses as well. All three sub-items are still built, filled
						// with empty strings.
						JsonNode resources = jsonNode.path(RESOURCES);
						ModelItem resources_MI = new ModelItem();
						// The three resource blocks repeat the same six keys, so a new key has to
						// be added to every block and to the constants below.
						JsonNode wood = resources.path(WOOD);
						ModelItem wood_MI = new ModelItem();
						wood_MI.put(ID, wood.path(ID).asText());
						wood_MI.put(LEVEL, wood.path(LEVEL).asText());
						wood_MI.put(WORKER_COUNT, wood.path(WORKER_COUNT)
								.asText());
						wood_MI.put(CAPACITY, wood.path(CAPACITY).asText());
						wood_MI.put(INCOME_PER_HOUR,
								wood.path(INCOME_PER_HOUR).asText());
						wood_MI.put(INCOME_MODIFIER,
								wood.path(INCOME_MODIFIER).asText());
						resources_MI.put(WOOD, wood_MI);
						JsonNode iron = resources.path(IRON);
						ModelItem iron_MI = new ModelItem();
						iron_MI.put(ID, iron.path(ID).asText());
						iron_MI.put(LEVEL, iron.path(LEVEL).asText());
						iron_MI.put(WORKER_COUNT, iron.path(WORKER_COUNT)
								.asText());
						iron_MI.put(CAPACITY, iron.path(CAPACITY).asText());
						iron_MI.put(INCOME_PER_HOUR,
								iron.path(INCOME_PER_HOUR).asText());
						iron_MI.put(INCOME_MODIFIER,
								iron.path(INCOME_MODIFIER).asText());
						resources_MI.put(IRON, iron_MI);
						JsonNode stone = resources.path(STONE);
						ModelItem stone_MI = new ModelItem();
						stone_MI.put(ID, stone.path(ID).asText());
						stone_MI.put(LEVEL, stone.path(LEVEL).asText());
						stone_MI.put(WORKER_COUNT, stone.path(WORKER_COUNT)
								.asText());
						stone_MI.put(CAPACITY, stone.path(CAPACITY).asText());
						stone_MI.put(INCOME_PER_HOUR,
								stone.path(INCOME_PER_HOUR).asText());
						stone_MI.put(INCOME_MODIFIER,
								stone.path(INCOME_MODIFIER).asText());
						resources_MI.put(STONE, stone_MI);
						item.put(RESOURCES, resources_MI);
						item.put(GOLD_INCOME_PER_HOUR,
								jsonNode.path(GOLD_INCOME_PER_HOUR).asText());
						return item;
					}
				});
	}

	/**
	 * ID is looked up both on the province element and inside each resource entry, so one constant
	 * names both.
	 */
	public static final String ID = "id";
	public static final String PROVINCE_NUM = "province_num";
	public static final String HAS_RIOT = "has_riot";
	public static final String IDLE_POPULATION_COUNT = "idle_population_count";
	public static final String HOMELESS_POPULATION_COUNT = "homeless_population_count";
	public static final String RESOURCES = "resources";
	public static final String WOOD = "wood";
	public static final String LEVEL = "level";
	public static final String WORKER_COUNT = "worker_count";
	public static final String CAPACITY = "capacity";
	public static final String INCOME_PER_HOUR = "income_per_hour";
	public static final String INCOME_MODIFIER = "income_modifier";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD_INCOME_PER_HOUR = "gold_income_per_hour";
}
