/*
 * Maps the result of one alliance poll into a list of rows, one per answer option, each with its
 * text, percentage and vote count kept as strings. update hands the raw text to BaseModel and only
 * a non-null tree reaches parseResult, which replaces pollResults.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
* Models a poll result for the alliance (action 1457)
*/
public class AlliancePollResult_1457_Model extends BaseModel{

	public List<ModelItem> pollResults;

	private static final String TAG = LogUtils.makeLogTag("AlliancePollResult_1457_Model");
	
	public static final String POLL_RESULTS = "poll_results";
	public static final String OPTION_TEXT = "option_text";
	public static final String PERCENT_VALUE = "percent_value";
	public static final String VOTES = "votes";

	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
		if (result != null) {
			parseResult(result);
		}
	}
	
	private void parseResult(JsonNode result) {
		pollResults = ParseUtils.parseJsonArray2MI(result, POLL_RESULTS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem mi = new ModelItem();
				mi.put(OPTION_TEXT, elementNode.path(OPTION_TEXT).asText());
				// Percentages stay as text, so a value of 33.3 becomes "33.3" and formatting is
				// left to the caller.
				mi.put(PERCENT_VALUE, elementNode.path(PERCENT_VALUE).asText());
				mi.put(VOTES, elementNode.path(VOTES).asText());
				return mi;
			}
		});
	};
}
