/*
 * Parses a response listing alliance members into ModelItems that each carry an id and a name as
 * text. update only reaches parseResult when BaseModel.parseJson returns a tree, so unparsable
 * content leaves the earlier list in place.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceArmyDonationsChooseMember_1159_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceArmyDonationsChooseMember_1159_Model");
	
	public static final String ALLIANCE_MEMBERS = "alliance_members";
	public static final String ID = "id";
	public static final String NAME = "name";
	
	//Data
	public List<ModelItem> allianceMembers;

	@Override
	public void update(String content) {
		JsonNode result = super.parseJson(content);
		if(result != null){
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		// The list is replaced on each successful parse, and a member missing either key gets ""
		// for it.
		this.allianceMembers = ParseUtils.parseJsonArray2MI(result, ALLIANCE_MEMBERS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				// The id is kept as text, not converted to a number.
				item.put(ID, elementNode.path(ID).asText());
				item.put(NAME, elementNode.path(NAME).asText());
				return item;
			}
		});
	}
}
