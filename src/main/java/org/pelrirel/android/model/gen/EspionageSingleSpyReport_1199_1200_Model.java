/*
 * Turns a JSON spy report into public fields that callers read directly. update hands the raw
 * string to BaseModel.parseJson, and only when that yields a node does parseResult copy each
 * scalar key into a field and build three List<ModelItem> collections through
 * ParseUtils.parseJsonArray2MI, one of them nested two levels deep. Each string constant is both
 * the JSON key that is read and the key stored in each ModelItem, so renaming one changes what is
 * parsed and what consumers must look up.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.SpyReport_Model;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EspionageSingleSpyReport_1199_1200_Model extends BaseModel implements SpyReport_Model {

	private static final String TAG = LogUtils
			.makeLogTag("EspionageSingleSpyReport_1199_1200_Model");
	public static final String SPY_ID = "spy_id";
	public static final String NAME = "name";
	public static final String RACE = "race";
	public static final String IS_INDEPENDENT_PROVINCE = "is_independent_province";
	public static final String IS_ALLIANCE = "is_alliance";
	public static final String PROVINCE_NUM = "province_num";
	public static final String PROVINCE_ID = "province_id";
	public static final String MISSION_TYPE = "mission_type";
	public static final String TERRAIN_TYPE = "terrain_type";
	public static final String IS_CAPITOL = "is_capitol";
	public static final String IS_PILLAGED = "is_pillaged";
	public static final String IS_SURROUNDED = "is_surrounded";
	public static final String IS_FORTRESS_DESTROYED = "is_fortress_destroyed";
	public static final String POPULATION = "population";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD = "gold";
	public static final String FORTRESS_LEVEL = "fortress_level";
	public static final String MOAT_LEVEL = "moat_level";
	public static final String TOWERS_COUNT = "towers_count";
	public static final String GARRISON = "garrison";
	public static final String FIELD_ARMY = "field_army";
	public static final String RELIEFS = "reliefs";
	public static final String UNIT_TYPE = "unit_type";
	public static final String UNIT_COUNT = "unit_count";
	public static final String OWNER = "owner";
	public static final String UNITS = "units";
	/**
	 * Numeric-looking values such as population, resources and levels are kept as strings read
	 * with asText, so a JSON number 350 arrives as "350" and callers must parse it themselves.
	 */
	public String spyId;
	public String name;
	public String race;
	/**
	 * Flags come from Jackson's asBoolean, which gives false for a missing key and true for true,
	 * the text "true" or any non-zero number.
	 */
	public boolean isIndependentProvince;
	public boolean isAlliance;
	public String provinceNum;
	public String provinceId;
	public String missionType;
	public String terrainType;
	public boolean isCapitol;
	public boolean isPillaged;
	public boolean isSurrounded;
	public boolean isFortressDestroyed;
	public String population;
	public String wood;
	public String iron;
	public String stone;
	public String gold;
	public String fortressLevel;
	public String moatLevel;
	public String towersCount;
	/**
	 * ITEM FIELDS: [unit_type, unit_count]
	 */
	public List<ModelItem> garrison;
	/**
	 * ITEM FIELDS: [unit_type, unit_count]
	 */
	public List<ModelItem> fieldArmy;
	/**
	 * ITEM FIELDS: [owner, units]
	 */
	public List<ModelItem> reliefs;

	/**
	 * If parseJson returns null the method returns silently and every field keeps its earlier
	 * value, which is null or false on a fresh instance.
	 */
	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	/**
	 * Uses path rather than get, so an absent key yields a missing node instead of null: text
	 * fields read as empty, booleans as false, and no NullPointerException can occur partway
	 * through.
	 */
	private void parseResult(JsonNode node) {
		spyId = node.path(SPY_ID).asText();
		name = node.path(NAME).asText();
		race = node.path(RACE).asText();
		isIndependentProvince = node.path(IS_INDEPENDENT_PROVINCE).asBoolean();
		isAlliance = node.path(IS_ALLIANCE).asBoolean();
		provinceNum = node.path(PROVINCE_NUM).asText();
		provinceId = node.path(PROVINCE_ID).asText();
		missionType = node.path(MISSION_TYPE).asText();
		terrainType = node.path(TERRAIN_TYPE).asText();
		isCapitol = node.path(IS_CAPITOL).asBoolean();
		isPillaged = node.path(IS_PILLAGED).asBoolean();
		isSurrounded = node.path(IS_SURROUNDED).asBoolean();
		isFortressDestroyed = node.path(IS_FORTRESS_DESTROYED).asBoolean();
		population = node.path(POPULATION).asText();
		wood = node.path(WOOD).asText();
		iron = node.path(IRON).asText();
		stone = node.path(STONE).asText();
		gold = node.path(GOLD).asText();
		fortressLevel = node.path(FORTRESS_LEVEL).asText();
		moatLevel = node.path(MOAT_LEVEL).asText();
		towersCount = node.path(TOWERS_COUNT).asText();

		// garrison and fieldArmy use identical item parsers, each turning one array element into a
		// ModelItem with unit_type and unit_count as text.
		garrison = ParseUtils.parseJsonArray2MI(node, GARRISON,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(UNIT_TYPE, node.path(UNIT_TYPE)
								.asText());
						modelItem.put(UNIT_COUNT, node.path(UNIT_COUNT)
								.asText());
						return modelItem;
					}
				});
		fieldArmy = ParseUtils.parseJsonArray2MI(node, FIELD_ARMY,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(UNIT_TYPE, node.path(UNIT_TYPE)
								.asText());
						modelItem.put(UNIT_COUNT, node.path(UNIT_COUNT)
								.asText());
						return modelItem;
					}
				});
		// Each relief item holds its owner plus a nested List<ModelItem> under UNITS; the inner
		// parseJsonArray2MI call runs on the relief element itself, not on the top-level response.
		reliefs = ParseUtils.parseJsonArray2MI(node, RELIEFS,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(OWNER, node.path(OWNER).asText());
						modelItem.put(
								UNITS,
								ParseUtils.parseJsonArray2MI(node, UNITS,
										new ParseUtils.MINodeParser() {
											@Override
											public ModelItem parseNode(JsonNode node) {
												ModelItem modelItem = new ModelItem();
												modelItem.put(UNIT_TYPE, node.path(UNIT_TYPE)
														.asText());
												modelItem.put(UNIT_COUNT, node.path(UNIT_COUNT)
														.asText());
												return modelItem;
											}
										}));
						return modelItem;
					}
				});
	}

}
