/*
 * Turns an upgrade response into available wood and iron plus a tree of unit groups, their units
 * and each unit's from-unit details. update calls parseResult only when parseJson returns a node.
 * Nested parseJsonArray2MI callbacks build each level, and each inner list is stored in its parent
 * ModelItem under the key of the JSON array it came from, UNITS or FROM_UNIT_DETAILS.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class BarracksUpgrade_1209_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("BarracksUpgrade_1209_Model");
	public static final String AVAILABLE_WOOD = "available_wood";
	public static final String AVAILABLE_IRON = "available_iron";
	public static final String UNIT_GROUPS = "unit_groups";
	public static final String CURRENT_UNIT_VACANCIES = "current_unit_vacancies";
	public static final String MAX_UNIT_VACANCIES = "max_unit_vacancies";
	public static final String UNITS_PER_TRAINING_GROUP = "units_per_training_group";
	public static final String AVAILABLE_GROUPS = "available_groups";
	public static final String IDLE_POPULATION = "idle_population";
	/**
	 * COUNT, NEEDED_WOOD and NEEDED_IRON are read per from-unit detail, not per unit. The unit
	 * level carries only the wood and iron availability flags.
	 */
	public static final String COUNT = "count";
	public static final String UNITS = "units";
	public static final String TYPE = "type";
	public static final String FROM_UNIT_TYPE = "from_unit_type";
	public static final String FROM_TYPE = "from_type";
	public static final String FROM_UNIT_DETAILS = "from_unit_details";
	public static final String NEEDED_WOOD_AVAILABLE = "needed_wood_available";
	public static final String NEEDED_IRON_AVAILABLE = "needed_iron_available";
	public static final String UPKEEP_PER_HOUR = "upkeep_per_hour";
	public static final String POPULATION = "population";
	public static final String NEEDED_WOOD = "needed_wood";
	public static final String NEEDED_IRON = "needed_iron";
	public static final String HOURS_PER_TRAINING_GROUP = "hours_per_training_group";

	public String availableWood;
	public String availableIron;
	public List<ModelItem> unitGroups;

	@Override
	public void update(String response) {
		final JsonNode data = parseJson(response);
		if (data != null) {
			parseResult(data);
		}
	}

	private void parseResult(final JsonNode result) {
		// Wood and iron totals stay as text; a missing key yields an empty string.
		availableWood = result.path(AVAILABLE_WOOD).asText();
		availableIron = result.path(AVAILABLE_IRON).asText();

		// Unit Groups
		unitGroups = ParseUtils.parseJsonArray2MI(result, UNIT_GROUPS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(MAX_UNIT_VACANCIES, elementNode.path(MAX_UNIT_VACANCIES).asText());
				modelItem.put(CURRENT_UNIT_VACANCIES, elementNode.path(CURRENT_UNIT_VACANCIES).asText()); // available training slots
				modelItem.put(UNITS_PER_TRAINING_GROUP, elementNode.path(UNITS_PER_TRAINING_GROUP).asText());
				modelItem.put(AVAILABLE_GROUPS, elementNode.path(AVAILABLE_GROUPS).asText());
				modelItem.put(IDLE_POPULATION, elementNode.path(IDLE_POPULATION).asText());

				// Units
				List<ModelItem> units = ParseUtils.parseJsonArray2MI(elementNode, UNITS, new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode elementNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(TYPE, elementNode.path(TYPE).asText());
						// FROM_TYPE is read from the unit element itself, while FROM_UNIT_TYPE is
						// read from each entry of the from_unit_details array; they are separate
						// keys.
						modelItem.put(FROM_TYPE, elementNode.path(FROM_TYPE).asText());

						List<ModelItem> fromUnitDetails = ParseUtils.parseJsonArray2MI(elementNode, FROM_UNIT_DETAILS, new ParseUtils.MINodeParser() {
							@Override
							public ModelItem parseNode(JsonNode elementNode) {
								ModelItem modelItem = new ModelItem();
								modelItem.put(FROM_UNIT_TYPE, elementNode.path(FROM_UNIT_TYPE).asText());
								modelItem.put(NEEDED_WOOD, elementNode.path(NEEDED_WOOD).asText());
								modelItem.put(NEEDED_IRON, elementNode.path(NEEDED_IRON).asText());
								modelItem.put(COUNT, elementNode.path(COUNT).asText());
								return modelItem;
							}
						});

						// Each unit item mixes text, Boolean and List<ModelItem> values, so
						// callers must know the type stored under each key.
						modelItem.put(FROM_UNIT_DETAILS, fromUnitDetails);
						// Missing availability flags read as false.
						modelItem.put(NEEDED_WOOD_AVAILABLE, elementNode.path(NEEDED_WOOD_AVAILABLE).asBoolean());
						modelItem.put(NEEDED_IRON_AVAILABLE, elementNode.path(NEEDED_IRON_AVAILABLE).asBoolean());
						modelItem.put(UPKEEP_PER_HOUR, elementNode.path(UPKEEP_PER_HOUR).asText());
						modelItem.put(POPULATION, elementNode.path(POPULATION).asText());
						modelItem.put(HOURS_PER_TRAINING_GROUP, elementNode.path(HOURS_PER_TRAINING_GROUP).asText());

						return modelItem;
					}
				});

				modelItem.put(UNITS, units);
				return modelItem;
			}
		});
	}
}
