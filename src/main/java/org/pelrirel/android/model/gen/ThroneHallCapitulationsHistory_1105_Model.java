/*
 * Parses two lists of capitulation records from one response, my_capitulations and
 * capitulated_to_me. Both go through ParseUtils.parseJsonArray2MI with separate parsers that read
 * the same two fields, so every resulting ModelItem has the same shape whichever list it is in.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class ThroneHallCapitulationsHistory_1105_Model extends BaseModel {

	public static final String PLAYER_NAME = "player_name";
	public static final String END_DATE = "end_date";
	public static final String MY_CAPITULATIONS = "my_capitulations";
	public static final String CAPITULATED_TO_ME = "capitulated_to_me";

	/**
	 * Both lists are replaced together on each successful update. A null parse result leaves both
	 * unchanged.
	 */
	public List<ModelItem> myCapitulations;
	public List<ModelItem> capitulatedToMe;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallCapitulationsHistory_1105_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	private void parseResult(JsonNode result) {
		this.myCapitulations = ParseUtils.parseJsonArray2MI(result,
				MY_CAPITULATIONS, new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem item = new ModelItem();
						item.put(PLAYER_NAME,
								node.path(PLAYER_NAME).asText());
						item
								.put(END_DATE, node.path(END_DATE).asText());
						return item;
					}
				});
		// Identical to the parser above. Changing the stored keys here without changing the other
		// would give the two lists different shapes.
		this.capitulatedToMe = ParseUtils.parseJsonArray2MI(result,
				CAPITULATED_TO_ME, new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode node) {
						ModelItem item = new ModelItem();
						item.put(PLAYER_NAME,
								node.path(PLAYER_NAME).asText());
						item
								.put(END_DATE, node.path(END_DATE).asText());
						return item;
					}
				});
	}
}
