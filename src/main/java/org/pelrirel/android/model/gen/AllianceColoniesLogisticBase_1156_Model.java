/*
 * Parses a logistic base response: the owner, terrain type and distance at the top level, plus the
 * lists of moving armies and reliefs. Rows from both lists share the keys user_id, from, count and
 * date_sent, so code that reads those four can handle either list. update parses the content with
 * BaseModel.parseJson and calls parseResult only for a non-null tree, which then overwrites all
 * five data fields. Every value is text, with "" for missing keys.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceColoniesLogisticBase_1156_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceColoniesLogisticBase_1156_Model");

	public static final String LOGISTIC_BASE_OWNER = "logistic_base_owner";
	public static final String TERRAIN_TYPE = "terrain_type";
	/**
	 * Used both for the base's own distance at the top level and for the distance of each relief
	 * row.
	 */
	public static final String DISTANCE = "distance";
	
	public static final String MOVING_ARMIES = "moving_armies";
	public static final String RELIEFS = "reliefs";

	/**
	 * Keys present in the rows of both lists.
	 */
	public static final String USER_ID = "user_id";
	public static final String FROM = "from";
	
	public static final String COUNT = "count";
	public static final String DATE_SENT = "date_sent";

	/**
	 * Keys found only in relief rows.
	 */
	public static final String PLAYER = "player";
	public static final String ASSET = "asset";
	public static final String UPKEEP = "upkeep";


	// Data vars
	public String logisticBaseOwner;
	public String terrainType;
	public String distance;
	public List<ModelItem> movingArmies;
	public List<ModelItem> reliefs;

	@Override
	public void update(String content) {
		JsonNode result = super.parseJson(content);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		// Top-level values are read with path(), so a missing owner, terrain or distance becomes
		// "".
		this.logisticBaseOwner = result.path(LOGISTIC_BASE_OWNER).asText();
		this.terrainType = result.path(TERRAIN_TYPE).asText();
		this.distance = result.path(DISTANCE).asText();
		
		// Reliefs carry the four fields of moving armies plus player, asset, upkeep and distance. The
		// order of the two calls does not matter.
		this.reliefs = ParseUtils.parseJsonArray2MI(result, RELIEFS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(USER_ID, elementNode.path(USER_ID).asText());
				item.put(FROM, elementNode.path(FROM).asText());
				item.put(COUNT, elementNode.path(COUNT).asText());
				item.put(DATE_SENT, elementNode.path(DATE_SENT).asText());
				item.put(PLAYER, elementNode.path(PLAYER).asText());
				item.put(ASSET, elementNode.path(ASSET).asText());
				item.put(UPKEEP, elementNode.path(UPKEEP).asText());
				item.put(DISTANCE, elementNode.path(DISTANCE).asText());
				
				return item;
			}
		});
		
		
		// Moving army rows carry only the four shared keys, with no player, asset, upkeep or
		// distance.
		this.movingArmies = ParseUtils.parseJsonArray2MI(result, MOVING_ARMIES, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(USER_ID, elementNode.path(USER_ID).asText());
				item.put(FROM, elementNode.path(FROM).asText());
				item.put(COUNT, elementNode.path(COUNT).asText());
				item.put(DATE_SENT, elementNode.path(DATE_SENT).asText());
				
				return item;
			}
		});
	}
}
