/*
 * Parses the espionage summary: two spy flags, the espionage level, the latest report id and a
 * list of espionage entries. update passes the string to the inherited parseJson and runs
 * parseResult only on a non-null node, leaving old values otherwise. Every entry becomes a
 * ModelItem whose keys are the same constants used to read it, holding six text values and one
 * boolean.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EspionageAll_1195_Model extends BaseModel {

	public boolean hasSpies;
	public boolean hasSpiesOnField;
	public String espionageLevel;
	public String latestReportId;
	/**
	 * One ModelItem per element of the espionages array, each read independently with the entry
	 * key constants.
	 */
	public List<ModelItem> espionages;
	//json key values
	public static final String HAS_SPIES = "has_spies";
	public static final String HAS_SPIES_ON_FIELD = "has_spies_on_field";
	public static final String ESPIONAGE_LEVEL = "espionage_level";
	public static final String LATEST_REPORT_ID = "latest_report_id";
	public static final String ESPIONAGES = "espionages";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String POINTS = "points";
	public static final String DISTANCE = "distance";
	public static final String SPIES_SENT = "spies_sent";
	public static final String TYPE = "type";
	public static final String IS_INFILTRATE_IN_CAPITAL_AVAILABLE = "is_infiltrate_in_capital_available";
	
	private static final String TAG = LogUtils.makeLogTag("EspionageAll_1195_Model");
	
	
	@Override
	public void update(String jsonString) {
		final JsonNode result = parseJson(jsonString);
		if (result != null) {
			parseResult(result);
		}
	}
	private void parseResult(JsonNode result){
		espionageLevel = result.path(ESPIONAGE_LEVEL).asText();
		latestReportId = result.path(LATEST_REPORT_ID).asText();
		// asBoolean gives false for a missing key, so absent flags read as having no spies.
		hasSpies = result.path(HAS_SPIES).asBoolean();
		hasSpiesOnField = result.path(HAS_SPIES_ON_FIELD).asBoolean();
		espionages = ParseUtils.parseJsonArray2MI(result, ESPIONAGES, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode jsonNode) {
				ModelItem mi = new ModelItem();
				mi.put(ID, jsonNode.path(ID).asText());
				mi.put(NAME, jsonNode.path(NAME).asText());
				mi.put(POINTS, jsonNode.path(POINTS).asText());
				mi.put(DISTANCE, jsonNode.path(DISTANCE).asText());
				mi.put(SPIES_SENT, jsonNode.path(SPIES_SENT).asText());
				mi.put(TYPE, jsonNode.path(TYPE).asText());
				// The only boolean in each entry; every other entry value, including points and
				// distance, is kept as text.
				mi.put(IS_INFILTRATE_IN_CAPITAL_AVAILABLE, jsonNode.path(IS_INFILTRATE_IN_CAPITAL_AVAILABLE).asBoolean());
				return mi;
			}
		});
	}
}
