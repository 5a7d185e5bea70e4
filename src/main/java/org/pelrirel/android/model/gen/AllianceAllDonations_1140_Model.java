/*
 * Parses an alliance donations response into four alliance resource totals and a list with one
 * ModelItem per donating player. update runs the raw content through BaseModel.parseJson, and only
 * when a tree comes back does parseResult overwrite all five data fields; otherwise the previous
 * values stay. Every value is kept as text, and a missing key reads as "". The public constants
 * serve both as JSON field names and as ModelItem keys, so callers read rows with the same
 * constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceAllDonations_1140_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceAllDonations_1140_Model");

	/**
	 * Name of the array in the response whose elements become the donation rows.
	 */
	public static final String DONATIONS = "donations";
	public static final String ALLIANCE_WOOD = "alliance_wood";
	public static final String ALLIANCE_IRON = "alliance_iron";
	public static final String ALLIANCE_STONE = "alliance_stone";
	public static final String ALLIANCE_GOLD = "alliance_gold";
	
	/**
	 * Keys shared by the JSON donation elements and the ModelItem rows built from them.
	 */
	public static final String PLAYER_NAME = "player_name";
	public static final String DONATED_WOOD = "donated_wood";
	public static final String DONATED_IRON = "donated_iron";
	public static final String DONATED_STONE = "donated_stone";
	public static final String DONATED_GOLD = "donated_gold";
	public static final String PERCENTAGE = "percentage";


	// Data
	public String allianceWood;
	public String allianceIron;
	public String allianceStone;
	public String allianceGold;
	public List<ModelItem> donations;

	@Override
	public void update(String content) {
		JsonNode result = super.parseJson(content);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		this.allianceWood = result.path(ALLIANCE_WOOD).asText();
		this.allianceIron = result.path(ALLIANCE_IRON).asText();
		this.allianceStone = result.path(ALLIANCE_STONE).asText();
		this.allianceGold = result.path(ALLIANCE_GOLD).asText();
		
		// parseNode is called for each element of the "donations" array, and the list it returns
		// replaces the previous donations wholesale.
		this.donations = ParseUtils.parseJsonArray2MI(result, DONATIONS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem item = new ModelItem();
				item.put(PLAYER_NAME, elementNode.path(PLAYER_NAME).asText());
				item.put(DONATED_WOOD, elementNode.path(DONATED_WOOD).asText());
				item.put(DONATED_IRON, elementNode.path(DONATED_IRON).asText());
				item.put(DONATED_STONE, elementNode.path(DONATED_STONE).asText());
				item.put(DONATED_GOLD, elementNode.path(DONATED_GOLD).asText());
				// Percentage is kept as the raw text from the response and is not checked or
				// converted to a number.
				item.put(PERCENTAGE, elementNode.path(PERCENTAGE).asText());

				return item;
			}
		});
	}
}
