/*
 * Parses counter-espionage data: the counter-espionage level and, per province, a spy count plus a
 * nested list of infiltrated enemy spies. update hands the string to the inherited parseJson and
 * calls parseResult only on a non-null node, so a failed parse keeps the earlier state. Each
 * province becomes a ModelItem whose INFILTRATED_SPIES entry holds a list of ModelItems built by a
 * second parser.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EspionageCounterEspionage_1194_Model extends BaseModel {

	public String counterEspionageLevel;
	public List<ModelItem> provinces;
    public static final String COUNTER_ESPIONAGE_LEVEL = "counter_espionage_level";
    /**
     * ESPIONAGE_LEVEL and SPY_ID are read only from infiltrated-spy elements, while SPY_COUNT is
     * read at both the province and the infiltration level.
     */
    public static final String ESPIONAGE_LEVEL = "espionage_level";
    public static final String PROVINCES = "provinces";
    public static final String PROVINCE_NUM = "province_num";
    public static final String SPY_COUNT = "spy_count";
    public static final String INFILTRATED_SPIES = "infiltrated_spies";
    public static final String ENEMY_NAME = "enemy_name";
    public static final String SPY_ID = "spy_id";
	
	private static final String TAG = LogUtils.makeLogTag("EspionageCounterEspionage_1194_Model");

	@Override
	public void update(String jsonString) {
		final JsonNode result = parseJson(jsonString);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(final JsonNode result) {
		counterEspionageLevel = result.path(COUNTER_ESPIONAGE_LEVEL).asText();
		provinces = ParseUtils.parseJsonArray2MI(result, PROVINCES, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode jsonNode) {
				ModelItem mi = new ModelItem();
				mi.put(PROVINCE_NUM, jsonNode.path(PROVINCE_NUM).asText());
				mi.put(SPY_COUNT, jsonNode.path(SPY_COUNT).asText());
				// The inner parser names its node infNode, so its reads cannot slip onto the
				// province node; SPY_COUNT there is the value inside each infiltrated_spies
				// element, separate from the province-level spy_count read above.
				mi.put(INFILTRATED_SPIES, ParseUtils.parseJsonArray2MI(jsonNode, INFILTRATED_SPIES, new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode infNode) {
						ModelItem infMi = new ModelItem();
						infMi.put(ENEMY_NAME, infNode.path(ENEMY_NAME).asText());
						infMi.put(SPY_COUNT, infNode.path(SPY_COUNT).asText());
						infMi.put(ESPIONAGE_LEVEL, infNode.path(ESPIONAGE_LEVEL).asText());
						infMi.put(SPY_ID, infNode.path(SPY_ID).asText());
						return infMi;
					}
				}));
				return mi;
			}
		});
	}
}
