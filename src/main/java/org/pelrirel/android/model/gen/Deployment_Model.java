/*
 * Turns a deployment JSON response into public fields: scalar fortress and garrison values, a list
 * of formation names, one fortress status item and a list with one item per unit type. update
 * hands the raw string to the inherited parseJson. Only when that returns a node does parseResult
 * overwrite the fields in one pass; a null parse keeps the values from the previous update. Each
 * string constant is both the JSON key that is read and the ModelItem key that is written, so
 * callers look up item entries with the same constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class Deployment_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("Deployment_Model");

	public static final String FORTRESS_LEVEL = "fortress_level";
	public static final String TOWERS_COUNT = "towers_count";
	public static final String FREE_TOWERS = "free_towers";
	public static final String MOAT_LEVEL = "moat_level";
	public static final String FORTRESS_HIT_POINTS = "fortress_hit_points";
	public static final String GARRISONED_UNITS = "garrisoned_units";
	public static final String GARRISON_LIMIT = "garrison_limit";
	public static final String GARRISON_FREE = "garrison_free";
	public static final String IS_ALL_ON_FIELD_ENABLED = "is_all_on_field_enabled";
	public static final String IS_FORMATIONS_ENABLED = "is_formations_enabled";
	public static final String FORMATIONS = "formations";
	public static final String CURRENT_FORMATION = "current_formation";
	public static final String FORTRESS_INFO = "fortress_info";
	public static final String UNITS = "units";
	/**
	 * TYPE through UPKEEP_PER_HOUR are read inside each element of the units array, not from the
	 * top-level response.
	 */
	public static final String TYPE = "type";
	public static final String ON_FIELD_COUNT = "on_field_count";
	public static final String GARRISONED_COUNT = "garrisoned_count";
	public static final String PLACES_NEEDED = "places_needed";
	public static final String UPKEEP_PER_HOUR = "upkeep_per_hour";

	/**
	 * Keys of the nested fortress_info object, copied under the same names into fortressInfo.
	 */
	public static final String IS_FORTRESS_DESTROYED = "is_fortress_destroyed";
	public static final String REPAIR_COST = "repair_cost";
	public static final String CAN_REPAIR = "can_repair";
	public static final String CAN_MOVE_AND_REPAIR = "can_move_and_repair";

	/**
	 * Counts and levels are kept as text from asText, so a JSON number 12 arrives as "12"; callers
	 * must parse them before doing arithmetic.
	 */
	public String fortressLevel;
	public String towersCount;
	public String freeTowers;
	public String moatLevel;
	public String fortressHitPoints;
	public String garrisonedUnits;
	public String garrisonLimit;
	public String garrisonFree;
	/**
	 * Both flags come from asBoolean, which gives false when the key is absent or cannot be read
	 * as a boolean.
	 */
	public boolean isAllOnFieldEnabled;
	public boolean isFormationsEnabled;
	public List<String> formations;
	public String currentFormation;
	public ModelItem fortressInfo;
	public List<ModelItem> units;

	@Override
	public void update(String json) {
		JsonNode response = parseJson(json);
		if (response != null) {
			parseResult(response);
		}
	}

	private void parseResult(JsonNode result) {
		// path never returns null, so a missing key gives a MissingNode whose asText is empty text
		// rather than throwing a NullPointerException.
		fortressLevel = result.path(FORTRESS_LEVEL).asText();
		towersCount = result.path(TOWERS_COUNT).asText();
		freeTowers = result.path(FREE_TOWERS).asText();
		moatLevel = result.path(MOAT_LEVEL).asText();
		fortressHitPoints = result.path(FORTRESS_HIT_POINTS).asText();
		garrisonedUnits = result.path(GARRISONED_UNITS).asText();
		garrisonLimit = result.path(GARRISON_LIMIT).asText();
		garrisonFree = result.path(GARRISON_FREE).asText();
		isAllOnFieldEnabled = result.path(IS_ALL_ON_FIELD_ENABLED).asBoolean();
		isFormationsEnabled = result.path(IS_FORMATIONS_ENABLED).asBoolean();
		formations = ParseUtils.parseJsonStringArray(result, FORMATIONS);
		currentFormation = result.path(CURRENT_FORMATION).asText();

		// A fresh item is built on every parse even when fortress_info is absent. The chained path
		// calls on the missing node then give empty text for REPAIR_COST and false for the three
		// flags, so fortressInfo is never null after a successful parse.
		fortressInfo = new ModelItem();
		JsonNode item = result.path(FORTRESS_INFO);
		fortressInfo.put(IS_FORTRESS_DESTROYED, item.path(IS_FORTRESS_DESTROYED).asBoolean());
		fortressInfo.put(REPAIR_COST, item.path(REPAIR_COST).asText());
		fortressInfo.put(CAN_REPAIR, item.path(CAN_REPAIR).asBoolean());
		fortressInfo.put(CAN_MOVE_AND_REPAIR, item.path(CAN_MOVE_AND_REPAIR).asBoolean());

		// The parser builds one ModelItem with five text entries from the node it is given. Its
		// own item parameter shadows the outer fortress_info node, so inside parseNode, item means
		// the unit element.
		units = ParseUtils.parseJsonArray2MI(result, UNITS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode item) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(TYPE, item.path(TYPE).asText());
				modelItem.put(ON_FIELD_COUNT, item.path(ON_FIELD_COUNT).asText());
				modelItem.put(GARRISONED_COUNT, item.path(GARRISONED_COUNT).asText());
				modelItem.put(PLACES_NEEDED, item.path(PLACES_NEEDED).asText());
				modelItem.put(UPKEEP_PER_HOUR, item.path(UPKEEP_PER_HOUR).asText());

				return modelItem;
			}
		});
	}
}
