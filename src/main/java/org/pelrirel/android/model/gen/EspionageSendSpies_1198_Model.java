/*
 * Parses the data for sending spies at one player: espionage level, target name and points,
 * distance, spy count, alliance flag, latest report id and the target's provinces. update passes
 * the string to the inherited parseJson and fills the fields through parseResult only when a node
 * comes back, so failed input leaves earlier values untouched. Each province element becomes a
 * ModelItem of six text values and four booleans, keyed by the constants used to read it.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EspionageSendSpies_1198_Model extends BaseModel {

	public String espionageLevel;
	public String playerName;
	public String playerPoints;
	/**
	 * distance and spyCount are top-level strings; DISTANCE is also read per province, so each
	 * province item carries its own distance as well.
	 */
	public String distance;
	public String spyCount;
	public boolean isAlliance;
	public String latestReportId;
	public List<ModelItem> provinces;
	//json key values
    public static final String ESPIONAGE_LEVEL = "espionage_level";
    public static final String PLAYER_NAME = "player_name";
    public static final String PLAYER_POINTS = "player_points";
    public static final String DISTANCE = "distance";
    public static final String SPY_COUNT = "spy_count";
    public static final String IS_ALLIANCE = "is_alliance";
    public static final String LATEST_REPORT_ID = "latest_report_id";
    public static final String PROVINCES = "provinces";
    public static final String PROVINCE_NUM = "province_num";
    public static final String PROVINCE_TYPE = "province_type";
    public static final String TERRAIN_TYPE = "terrain_type";
    /**
     * The key text must match the JSON exactly; when it is absent, asBoolean leaves that
     * province's flag false.
     */
    public static final String IS_CAPITOL = "is_capitol";
    public static final String IS_PILLAGED = "is_pillaged";
    public static final String IS_SURROUNDED = "is_surrounded";
    public static final String IS_FORTRESS_DESTROYED = "is_fortress_destroyed";
    public static final String POPULATION = "population";
    public static final String TRAVEL_TIME = "travel_time";
	
	private static final String TAG = LogUtils.makeLogTag("EspionageSendSpies_1198_Model");
	
	
	@Override
	public void update(String jsonString) {
		final JsonNode result = parseJson(jsonString);
		if (result != null) {
			parseResult(result);
		}
	}
	private void parseResult(JsonNode result){
        espionageLevel = result.path(ESPIONAGE_LEVEL).asText();
        playerName = result.path(PLAYER_NAME).asText();
        playerPoints = result.path(PLAYER_POINTS).asText();
        distance = result.path(DISTANCE).asText();
        spyCount = result.path(SPY_COUNT).asText();
        isAlliance = result.path(IS_ALLIANCE).asBoolean();
        latestReportId = result.path(LATEST_REPORT_ID).asText();
        // Provinces are parsed last, after all top-level fields, and each element is read
        // independently with the province key constants.
        provinces = ParseUtils.parseJsonArray2MI(result, PROVINCES, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode jsonNode) {
				ModelItem mi = new ModelItem();
                mi.put(PROVINCE_NUM, jsonNode.path(PROVINCE_NUM).asText());
                mi.put(PROVINCE_TYPE, jsonNode.path(PROVINCE_TYPE).asText());
                mi.put(TERRAIN_TYPE, jsonNode.path(TERRAIN_TYPE).asText());
                // The four province flags are the only booleans in each item; a missing flag reads
                // as false.
                mi.put(IS_CAPITOL, jsonNode.path(IS_CAPITOL).asBoolean());
                mi.put(IS_PILLAGED, jsonNode.path(IS_PILLAGED).asBoolean());
                mi.put(IS_SURROUNDED, jsonNode.path(IS_SURROUNDED).asBoolean());
                mi.put(IS_FORTRESS_DESTROYED, jsonNode.path(IS_FORTRESS_DESTROYED).asBoolean());
                // Each province's DISTANCE and TRAVEL_TIME come from its own element and are
                // separate from the top-level distance field.
                mi.put(DISTANCE, jsonNode.path(DISTANCE).asText());
                mi.put(POPULATION, jsonNode.path(POPULATION).asText());
                mi.put(TRAVEL_TIME, jsonNode.path(TRAVEL_TIME).asText());
				return mi;
			}
		});
	}
}
