/*
 * Parses a poll result response into the poll text and a list of options, each paired with its
 * percent value in a ModelItem. update parses through the base class and skips filling fields when
 * no root node comes back, leaving earlier values in place.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class SystemPollResult_1314_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SystemPollResult_1314_Model");
	
    public String content;
	public List<ModelItem> options;
	
	public static final String CONTENT = "content";
	public static final String OPTIONS = "options";
	public static final String OPTION = "option";
	public static final String PERCENT = "percent";

	public SystemPollResult_1314_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		content = resultNode.path(CONTENT).asText();
		options = ParseUtils.parseJsonArray2MI(resultNode, OPTIONS, new ParseUtils.MINodeParser() {
		
			@Override
			public ModelItem parseNode(JsonNode arrayNode) {
				ModelItem mi = new ModelItem();
				mi.put(OPTION, arrayNode.path(OPTION).asText());
				// Percent is stored as text, not a number, so a JSON value of 42.5 is kept as
				// "42.5" and must be converted before any arithmetic.
				mi.put(PERCENT, arrayNode.path(PERCENT).asText());
				return mi;
			}
		});
		
	}
	
}
