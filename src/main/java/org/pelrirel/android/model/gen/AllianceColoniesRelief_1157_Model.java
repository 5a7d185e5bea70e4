/*
 * Parses a single colony relief response into flat fields for the base, the colony, the army and
 * its owner, a recall flag, and a list of sent troop entries each holding a type and a count.
 * update passes the tree from BaseModel.parseJson to parseResult only when it is not null, and
 * parseResult then overwrites every data field. Text fields get "" when their key is missing, and
 * canRecall gets false.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceColoniesRelief_1157_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceColoniesRelief_1157_Model");

	public static final String LOGISTIC_BASE_OWNER = "logistic_base_owner";
	public static final String TERRAIN_TYPE = "terrain_type";
	public static final String DISTANCE = "distance";
	public static final String COLONY_ID = "colony_id";
	public static final String ARMY_ID = "army_id";
	public static final String ARMY_OWNER_ID = "army_owner_id";
	public static final String ARMY_OWNER = "army_owner";
	/**
	 * Used both for the top-level army count and for the count of each sent_army entry.
	 */
	public static final String COUNT = "count";
	public static final String DATE_ARRIVAL = "date_arrival";
	public static final String CAN_RECALL = "can_recall";
	public static final String TYPE = "type";

	public static final String SENT_ARMY = "sent_army";

	// Data

	public String logisticBaseOwner;
	public String terrainType;
	public String distance;
	public String colonyId;
	public String armyId;
	public String armyOwnerId;
	public String armyOwner;
	/**
	 * The total is kept as text exactly as received and is not computed from sentArmy.
	 */
	public String count;
	public String dateArrival;
	public boolean canRecall;
	public List<ModelItem> sentArmy;

	@Override
	public void update(String content) {
		JsonNode result = super.parseJson(content);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		this.logisticBaseOwner = result.path(LOGISTIC_BASE_OWNER).asText();
		this.terrainType = result.path(TERRAIN_TYPE).asText();
		this.distance = result.path(DISTANCE).asText();
		this.colonyId = result.path(COLONY_ID).asText();
		this.armyId = result.path(ARMY_ID).asText();
		this.armyOwnerId = result.path(ARMY_OWNER_ID).asText();
		this.armyOwner = result.path(ARMY_OWNER).asText();
		this.count = result.path(COUNT).asText();
		this.dateArrival = result.path(DATE_ARRIVAL).asText();
		// asBoolean() yields false for a missing key, so a response without can_recall reads as
		// not recallable.
		this.canRecall = result.path(CAN_RECALL).asBoolean();

		// Each element of "sent_army" becomes a ModelItem with TYPE and COUNT, both as text, and
		// the list replaces the previous one.
		this.sentArmy = ParseUtils.parseJsonArray2MI(result, SENT_ARMY, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(TYPE, elementNode.path(TYPE).asText());
				item.put(COUNT, elementNode.path(COUNT).asText());

				return item;
			}

		});

	}
}
