/*
 * Converts the current object of a JSON response into the single ModelItem current, holding level,
 * terrain, location, capacity, bonus, population and growth figures as text plus two boolean
 * flags. update passes the string through BaseModel.parseJson and calls parseResult only for a
 * non-null node. Each value is stored under the same constant used to read it, so consumers fetch
 * entries from current with these public keys.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class FarmsCurrentProvince_1304_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("FarmsCurrentProvince_Model");
	public static final String CURRENT = "current";
	public static final String LEVEL = "level";
	public static final String TERRAIN = "terrain";
	public static final String LOCATION = "location";
	public static final String TOTAL_CAPACITY = "total_capacity";
	public static final String SPECIAL_RESOURCE_BONUS = "special_resource_bonus";
	public static final String SPECIAL_RESOURCE_BONUS_PERCENT = "special_resource_bonus_percent";
	public static final String WONDER_BONUS = "wonder_bonus";
	public static final String WONDER_BONUS_PERCENT = "wonder_bonus_percent";
	public static final String MAX_POSSIBLE_POPULATION = "max_possible_population";
	public static final String CURRENT_POPULATION = "current_population";
	public static final String POPULATION_GROWTH_PER_HOUR = "population_growth_per_hour";
	public static final String LOSES_PER_HOUR = "loses_per_hour";
	public static final String POPULATION_FROM_MIGRATION = "population_from_migration";
	public static final String NET_POPULATION_GROWTH_PER_HOUR = "net_population_growth_per_hour";
	public static final String IS_MAX_LEVEL = "is_max_level";
	public static final String ISNOCONSTRUCTION = "isNoConstruction";
	public ModelItem current;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		// A fresh ModelItem is built on every successful parse, so a reference a caller kept to
		// the old current still shows the old values.
		current = new ModelItem();
		// path returns a missing node when current is absent; the chained path calls still succeed
		// and give empty text and false for every key, so current is never null after parseResult.
		JsonNode currentNode = node.path(CURRENT);
		current.put(LEVEL, currentNode.path(LEVEL).asText());
		current.put(TERRAIN, currentNode.path(TERRAIN).asText());
		current.put(LOCATION, currentNode.path(LOCATION).asText());
		current.put(TOTAL_CAPACITY, currentNode.path(TOTAL_CAPACITY).asText());
		current.put(SPECIAL_RESOURCE_BONUS,
				currentNode.path(SPECIAL_RESOURCE_BONUS).asText());
		current.put(SPECIAL_RESOURCE_BONUS_PERCENT,
				currentNode.path(SPECIAL_RESOURCE_BONUS_PERCENT).asText());
		current.put(WONDER_BONUS, currentNode.path(WONDER_BONUS).asText());
		current.put(WONDER_BONUS_PERCENT,
				currentNode.path(WONDER_BONUS_PERCENT).asText());
		current.put(MAX_POSSIBLE_POPULATION,
				currentNode.path(MAX_POSSIBLE_POPULATION).asText());
		current.put(CURRENT_POPULATION,
				currentNode.path(CURRENT_POPULATION).asText());
		current.put(POPULATION_GROWTH_PER_HOUR,
				currentNode.path(POPULATION_GROWTH_PER_HOUR).asText());
		current.put(LOSES_PER_HOUR, currentNode.path(LOSES_PER_HOUR).asText());
		current.put(POPULATION_FROM_MIGRATION,
				currentNode.path(POPULATION_FROM_MIGRATION).asText());
		current.put(NET_POPULATION_GROWTH_PER_HOUR,
				currentNode.path(NET_POPULATION_GROWTH_PER_HOUR).asText());
		// is_max_level and isNoConstruction are stored as booleans, not text; the second key is
		// camelCase in the JSON, unlike the snake_case keys beside it, and must be matched
		// exactly.
		current.put(IS_MAX_LEVEL, currentNode.path(IS_MAX_LEVEL).asBoolean());
		current.put(ISNOCONSTRUCTION,
				currentNode.path(ISNOCONSTRUCTION).asBoolean());
	}

}
