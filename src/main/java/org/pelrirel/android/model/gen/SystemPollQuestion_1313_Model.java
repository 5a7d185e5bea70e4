/*
 * Parses a poll question response into its content id, question text and a list of answer options,
 * each option a ModelItem holding its id and text. update delegates parsing to the base class and
 * fills the fields only when a root node is returned.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class SystemPollQuestion_1313_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SystemPollQuestion_1313_Model");
	
    public String contentId;
	public String content;
	public List<ModelItem> options;
	
	public static final String CONTENT_ID = "content_id";
	public static final String CONTENT = "content";
	public static final String OPTIONS = "options";
	public static final String OPTION_ID = "option_id";
	public static final String OPTION = "option";

	public SystemPollQuestion_1313_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		contentId = resultNode.path(CONTENT_ID).asText();
		content = resultNode.path(CONTENT).asText();
		// Option ids are kept as strings, so a numeric id 3 in the JSON is stored as "3" under
		// OPTION_ID.
		options = ParseUtils.parseJsonArray2MI(resultNode, OPTIONS, new ParseUtils.MINodeParser() {
		
			@Override
			public ModelItem parseNode(JsonNode arrayNode) {
				ModelItem mi = new ModelItem();
				mi.put(OPTION_ID, arrayNode.path(OPTION_ID).asText());
				mi.put(OPTION, arrayNode.path(OPTION).asText());
				return mi;
			}
		});
		
	}
	
}
