/*
 * Reads a gold transfer response into three top-level text values, one ally ModelItem and a list
 * of alliance members. update passes the string to parseJson and runs parseResult only when a node
 * comes back; parseResult then replaces every field. GOLD_TO_RECEIVE is read twice: once at the
 * top level into goldToReceive, and once inside the ally object. The two values come from
 * different places and need not match.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class DepotStationGoldTransfer_1285_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("DepotStationGoldTransfer_1285_Model");

	public static final String GOLD_TO_RECEIVE = "gold_to_receive";
	public static final String GOLD_TO_SEND = "gold_to_send";
	public static final String SUPPLY_WAGONS = "supply_wagons";
	public static final String ALLY = "ally";
	public static final String ALLIANCE_MEMBERS = "alliance_members";
	public static final String ALLY_ID = "ally_id";
	public static final String ALLY_NAME = "ally_name";
	public static final String TAXED_GOLD = "taxed_gold";
	public static final String GOLD_TO_ARRIVE = "gold_to_arrive";
	public static final String TIME = "time";

	public String goldToReceive;
	public String goldToSend;
	public String supplyWagons;
	public ModelItem ally;
	public List<ModelItem> allianceMembers;

	@Override
	public void update(String json) {
		JsonNode response = parseJson(json);
		if (response != null) {
			parseResult(response);
		}
	}

	private void parseResult(JsonNode result) {
		goldToReceive = result.path(GOLD_TO_RECEIVE).asText();
		goldToSend = result.path(GOLD_TO_SEND).asText();
		supplyWagons = result.path(SUPPLY_WAGONS).asText();

		// ally is rebuilt on each parse and is never null afterwards; if the ally key is missing,
		// all six entries hold empty text.
		ally = new ModelItem();
		JsonNode item = result.path(ALLY);
		ally.put(ALLY_ID, item.path(ALLY_ID).asText());
		ally.put(ALLY_NAME, item.path(ALLY_NAME).asText());
		ally.put(GOLD_TO_RECEIVE, item.path(GOLD_TO_RECEIVE).asText());
		ally.put(TAXED_GOLD, item.path(TAXED_GOLD).asText());
		ally.put(GOLD_TO_ARRIVE, item.path(GOLD_TO_ARRIVE).asText());
		ally.put(TIME, item.path(TIME).asText());

		// Member items carry only an id and a name; the gold and time keys read for ally are not
		// read here.
		allianceMembers = ParseUtils.parseJsonArray2MI(result, ALLIANCE_MEMBERS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode item) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(ALLY_ID, item.path(ALLY_ID).asText());
				modelItem.put(ALLY_NAME, item.path(ALLY_NAME).asText());

				return modelItem;
			}
		});
	}
}
