/*
 * Reads the current alliance poll with its results: the title, one row per option with id, text,
 * percentage and votes, plus flags and counters describing the poll and the viewer. update feeds
 * the text to BaseModel and a non-null tree is copied into the fields by parseResult. Text fields
 * fall back to an empty string and flags to false when a key is absent, so an empty reply yields
 * hasActivePoll false and an empty title.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
 * Models the results of the current alliance poll (action 1150)
 */
public class AlliancePollsCurrentResults_1150_Model extends
		BaseModel {
	
	public List<ModelItem> pollOptions;
	public String pollTitle;
	public boolean haveRights;
	public String membersVoted;
	/**
	 * Kept exactly as sent; no unit or format is applied here.
	 */
	public String duration;
	public boolean hasActivePoll;
	public boolean iVoted;

	private static final String TAG = LogUtils
			.makeLogTag("AlliancePollsCurrentResults_1150_Model");
	
	public static final String POLL_OPTIONS = "poll_options";
	public static final String POLL_TITLE = "poll_title";
	public static final String OPTION_ID = "option_id";
	public static final String OPTION_TEXT = "option_text";
	public static final String PERCENT_VALUE = "percent_value";
	public static final String VOTES = "votes";
	public static final String HAVE_RIGHTS = "have_rights";
	public static final String MEMBERS_VOTED = "members_voted";
	public static final String DURATION = "duration";
	public static final String HAS_ACTIVE_POLL = "has_active_poll";
	public static final String I_VOTED = "i_voted";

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
						mi.put(OPTION_ID, elementNode.path(OPTION_ID)
								.asText());
						mi.put(OPTION_TEXT, elementNode.path(OPTION_TEXT)
								.asText());
						mi.put(PERCENT_VALUE, elementNode.path(PERCENT_VALUE)
								.asText());
						// Votes per option are strings; a count of 7 becomes "7".
						mi.put(VOTES, elementNode.path(VOTES).asText());
						return mi;
					}
				});
		haveRights = result.path(HAVE_RIGHTS).asBoolean();
		membersVoted = result.path(MEMBERS_VOTED).asText();
		duration = result.path(DURATION).asText();
		hasActivePoll = result.path(HAS_ACTIVE_POLL).asBoolean();
		// i_voted follows Jackson's asBoolean, so the text "1" reads as false while the number 1
		// reads as true.
		iVoted = result.path(I_VOTED).asBoolean();
	}

}
