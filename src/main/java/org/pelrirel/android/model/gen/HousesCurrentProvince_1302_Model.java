/*
 * Copies the current object of a JSON response into the ModelItem current: population, its limit,
 * homeless count, migration, hourly growth and reaching_limit_after as text, plus is_max_level as
 * a boolean. parseResult runs only when BaseModel.parseJson returns a node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class HousesCurrentProvince_1302_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("HousesCurrentProvince_Model");
	public static final String CURRENT = "current";
	public static final String POPULATION = "population";
	public static final String POPULATION_LIMIT = "population_limit";
	public static final String HOMELESS_POPULATION = "homeless_population";
	public static final String POPULATION_FROM_MIGRATION = "population_from_migration";
	public static final String POPULATION_GROWTH_PER_HOUR = "population_growth_per_hour";
	public static final String REACHING_LIMIT_AFTER = "reaching_limit_after";
	public static final String IS_MAX_LEVEL = "is_max_level";
	public ModelItem current;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		// A new ModelItem replaces current on each parse; because path never returns null, current
		// is non-null afterwards even when the current object is missing, with each text entry
		// empty.
		current = new ModelItem();
		JsonNode currentNode = node.path(CURRENT);
		current.put(POPULATION, currentNode.path(POPULATION).asText());
		current.put(POPULATION_LIMIT, currentNode.path(POPULATION_LIMIT)
				.asText());
		current.put(HOMELESS_POPULATION, currentNode
				.path(HOMELESS_POPULATION).asText());
		current.put(POPULATION_FROM_MIGRATION, currentNode
				.path(POPULATION_FROM_MIGRATION).asText());
		current.put(POPULATION_GROWTH_PER_HOUR, currentNode
				.path(POPULATION_GROWTH_PER_HOUR).asText());
		current.put(REACHING_LIMIT_AFTER, currentNode
				.path(REACHING_LIMIT_AFTER).asText());
		// is_max_level is the one entry stored through asBoolean, so an absent key or a zero reads
		// as false.
		current.put(IS_MAX_LEVEL, currentNode.path(IS_MAX_LEVEL).asBoolean());
	}

}
