/*
 * Parses the open alliance poll for voting: its title, the selectable options as rows of id and
 * text, and whether the viewer has rights. Unlike the results model it carries no percentages or
 * vote counts. A null parse result from BaseModel leaves all three fields untouched.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
 * Models the active poll for the alliance (action 1149)
 */
public class AlliancePollsCurrentVote_1149_Model extends
		BaseModel {

	public List<ModelItem> pollOptions;
	public String pollTitle;
	public boolean haveRights;

	private static final String TAG = LogUtils
			.makeLogTag("AlliancePollsCurrentVote_1149_Model");
	
	public static final String POLL_OPTIONS = "poll_options";
	public static final String POLL_TITLE = "poll_title";
	public static final String OPTION_ID = "option_id";
	public static final String OPTION_TEXT = "option_text";
	public static final String HAVE_RIGHTS = "have_rights";

	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		pollTitle = result.path(POLL_TITLE).asText();

		pollOptions = ParseUtils.parseJsonArray2MI(result, POLL_OPTIONS,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode elementNode) {
						ModelItem mi = new ModelItem();
						// Each option keeps its id as text so it can be paired with the
						// option_text stored beside it.
						mi.put(OPTION_ID, elementNode.path(OPTION_ID)
								.asText());
						mi.put(OPTION_TEXT, elementNode.path(OPTION_TEXT)
								.asText());
						return mi;
					}
				});
		// A missing have_rights key reads as false.
		haveRights = result.path(HAVE_RIGHTS).asBoolean();
	};
}
