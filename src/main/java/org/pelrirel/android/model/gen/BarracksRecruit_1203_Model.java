/*
 * Turns a recruit response into province-level resource and status fields plus a three-level tree:
 * unit groups, each holding units, each holding requirements. update calls parseResult only when
 * parseJson yields a node, so a failed parse leaves the previous values in place. parseResult
 * reads the top-level scalars first, then builds unitGroups through nested
 * ParseUtils.parseJsonArray2MI callbacks. Each inner callback returns its list to the enclosing
 * one, which stores it under UNITS or REQUIREMENTS. The constants serve both as JSON field names
 * and as ModelItem keys.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class BarracksRecruit_1203_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("BarracksRecruit_1203_Model");
	public static final String AVAILABLE_WOOD = "available_wood";
	public static final String AVAILABLE_IRON = "available_iron";
	public static final String IS_UNDER_ATTACK = "is_under_attack";
	public static final String PROVINCE_POPULATION = "province_population";
	public static final String IS_TRANSPORT_AVAILABLE = "is_transport_available";
	public static final String UNIT_GROUPS = "unit_groups";
	public static final String CURRENT_UNIT_VACANCIES = "current_unit_vacancies";
	public static final String MAX_UNIT_VACANCIES = "max_unit_vacancies";
	public static final String UNITS_PER_TRAINING_GROUP = "units_per_training_group";
	public static final String AVAILABLE_GROUPS = "available_groups";
	public static final String IDLE_POPULATION = "idle_population";
	public static final String IS_QUEUE_FULL = "is_queue_full";
	/**
	 * UNITS and REQUIREMENTS hold List<ModelItem> values inside a ModelItem, while the other keys
	 * hold text or Booleans.
	 */
	public static final String UNITS = "units";
	public static final String UNIT_TYPE = "unit_type";
	public static final String MAX_UNITS_PER_TRAINING_GROUP = "max_units_per_training_group";
	public static final String NEEDED_WOOD = "needed_wood";
	public static final String NEEDED_IRON = "needed_iron";
	public static final String UPKEEP_PER_HOUR = "upkeep_per_hour";
	public static final String POPULATION = "population";
	public static final String HOURS_PER_TRAINING_GROUP = "hours_per_training_group";
	public static final String REQUIREMENTS = "requirements";
	public static final String ID = "id";
	public static final String LEVEL = "level";
	public static final String REMAINING_UNITS = "remaining_units";
	public static final String ALL_NEEDED_RESEARCHES_AVAILABLE = "all_needed_researches_available";

	public String availableWood;
	public String availableIron;
	public boolean isUnderAttack;
	public String provincePopulation;
	public boolean isTransportAvailable;
	public List<ModelItem> unitGroups;

	@Override
	public void update(String response) {
		final JsonNode data = parseJson(response);
		if (data != null) {
			parseResult(data);
		}
	}

	private void parseResult(final JsonNode result) {
		availableWood = result.path(AVAILABLE_WOOD).asText();
		availableIron = result.path(AVAILABLE_IRON).asText();
		// Flags are read with asBoolean, so a missing key gives false. Text fields such as
		// availableWood stay strings and are never parsed into numbers here.
		isUnderAttack = result.path(IS_UNDER_ATTACK).asBoolean();
		provincePopulation = result.path(PROVINCE_POPULATION).asText();
		isTransportAvailable = result.path(IS_TRANSPORT_AVAILABLE).asBoolean();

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
				// The queue flag is stored as a Boolean, while the counts above are strings, so
				// readers of this item must cast by key.
				modelItem.put(IS_QUEUE_FULL, elementNode.path(IS_QUEUE_FULL).asBoolean());

				// Units
				List<ModelItem> units = ParseUtils.parseJsonArray2MI(elementNode, UNITS, new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode elementNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(UNIT_TYPE, elementNode.path(UNIT_TYPE).asText());
						modelItem.put(NEEDED_WOOD, elementNode.path(NEEDED_WOOD).asText());
						modelItem.put(NEEDED_IRON, elementNode.path(NEEDED_IRON).asText());
						modelItem.put(MAX_UNITS_PER_TRAINING_GROUP, elementNode.path(MAX_UNITS_PER_TRAINING_GROUP).asText());
						modelItem.put(REMAINING_UNITS, elementNode.path(REMAINING_UNITS).asText());
						// Stored as a Boolean like IS_QUEUE_FULL; every other unit field is text.
						modelItem.put(ALL_NEEDED_RESEARCHES_AVAILABLE, elementNode.path(ALL_NEEDED_RESEARCHES_AVAILABLE).asBoolean());
						modelItem.put(UPKEEP_PER_HOUR, elementNode.path(UPKEEP_PER_HOUR).asText());
						modelItem.put(POPULATION, elementNode.path(POPULATION).asText());
						modelItem.put(HOURS_PER_TRAINING_GROUP, elementNode.path(HOURS_PER_TRAINING_GROUP).asText());

						// Requirements
						List<ModelItem> requirements = ParseUtils.parseJsonArray2MI(elementNode, REQUIREMENTS, new ParseUtils.MINodeParser() {
							@Override
							public ModelItem parseNode(JsonNode elementNode) {
								ModelItem modelItem = new ModelItem();
								// Each requirement keeps only its id and level as text; any other
								// fields in the element are ignored.
								modelItem.put(ID, elementNode.path(ID).asText());
								modelItem.put(LEVEL, elementNode.path(LEVEL).asText());

								return modelItem;
							}
						});

						// The requirements list is attached after the scalar unit fields, so the
						// unit item is complete when it returns to the units parser.
						modelItem.put(REQUIREMENTS, requirements);
						return modelItem;
					}
				});

				// The list goes under the same UNITS key that named the JSON array it came from.
				modelItem.put(UNITS, units);
				return modelItem;
			}
		});
	}
}
