/*
 * Parses an alliance army donations result into two ModelItem lists: members with an id and name,
 * and donation rows. Each donation row nests the alliance castle as a ModelItem of its own holding
 * only a name. update parses the content with BaseModel.parseJson, and a null tree leaves both
 * lists unchanged. All leaf values are text, and a missing key reads as "".
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceArmyDonationsResult_1160_1234_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceArmyDonationsResult_1160_1234_Model");
	
	public static final String ALLIANCE_MEMBERS = "alliance_members";
	public static final String ARMY_DONATIONS = "army_donations";
	/**
	 * Key of a nested object inside each donation row; only its NAME field is copied.
	 */
	public static final String ALLIANCE_CASTLE = "alliance_castle";
	
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String RALLY_POINT = "rally_point";
	public static final String COUNT = "count";
	public static final String DATE_HOUR = "date_hour";
	


	//Data
	public List<ModelItem> allianceMembers;
	public List<ModelItem> armyDonations;
	
	
	@Override
	public void update(String content) {
		JsonNode result = super.parseJson(content);
		if(result != null){
			parseResult(result);
		}
	}
	
	private void parseResult(JsonNode result) {
		// Same member shape as the list built by AllianceArmyDonationsChooseMember_1159_Model.
		this.allianceMembers = ParseUtils.parseJsonArray2MI(result, ALLIANCE_MEMBERS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(ID, elementNode.path(ID).asText());
				item.put(NAME, elementNode.path(NAME).asText());
				return item;
			}
		});
		
		// Each element of "army_donations" becomes one row with the keys rally_point,
		// alliance_castle, count and date_hour.
		this.armyDonations = ParseUtils.parseJsonArray2MI(result, ARMY_DONATIONS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(RALLY_POINT, elementNode.path(RALLY_POINT).asText());
				
				JsonNode allianceCastleNode = elementNode.path(ALLIANCE_CASTLE);
				// Readers of ALLIANCE_CASTLE always get a ModelItem, never null; a row without a
				// castle gives an empty name.
				ModelItem allianceCastleModelItem = new ModelItem();			
				allianceCastleModelItem.put(NAME, allianceCastleNode.path(NAME).asText());
				item.put(ALLIANCE_CASTLE, allianceCastleModelItem);
				
				// Count and date are kept as raw text; the date is not parsed.
				item.put(COUNT, elementNode.path(COUNT).asText());
				item.put(DATE_HOUR, elementNode.path(DATE_HOUR).asText());
				return item;
			}
		});	
	}

}
