package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceWarBattlesNO_ID_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceWarBattlesNO_ID_Model");
	public static final String BATTLES = "battles";
	public static final String AGRESSOR_NAME = "agressor_name";
	public static final String DEFENDER_NAME = "defender_name";
	public static final String DATE = "date";
	
	/**
	 * Stays null until a parse succeeds; afterwards it holds whatever ParseUtils.parseJsonArray2MI
	 * returned for the "battles" key.
	 */
	public List<ModelItem> battles;

	@Override
	public void update(String jsonString) {
		JsonNode root = parseJson(jsonString);
		if (root != null) {

			parseResult(root);
		}
	}

	private void parseResult(JsonNode root) {
		// The anonymous parser turns one battle node into a ModelItem keyed by AGRESSOR_NAME,
		// DEFENDER_NAME and DATE; missing keys become "".
		battles = ParseUtils.parseJsonArray2MI(root,  BATTLES, new ParseUtils.MINodeParser() {
			
			@Override
			public ModelItem parseNode(JsonNode node) {
				ModelItem modelItem = new ModelItem();
				
				JsonNode _agressorNameNode = node.path(AGRESSOR_NAME);
				modelItem.put(AGRESSOR_NAME, _agressorNameNode.asText());
				
				JsonNode _defenderNameNode = node.path(DEFENDER_NAME);
				modelItem.put(DEFENDER_NAME, _defenderNameNode.asText());
				
				JsonNode _dateNode = node.path(DATE);
				modelItem.put(DATE, _dateNode.asText());
				
				return modelItem;
			}
		});
	}
}
