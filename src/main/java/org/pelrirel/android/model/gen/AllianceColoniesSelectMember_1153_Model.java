/*
 * Parses the member choice list for colonies into plain strings, not ModelItems. update passes the
 * tree from BaseModel.parseJson to parseResult only when it is not null, so unparsable content
 * keeps the previous list.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceColoniesSelectMember_1153_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceColoniesSelectMember_1153_Model");

	// Sub-XML elements
	public static final String ALLIANCE_MEMBERS = "alliance_members";

	// Data attributes
	public List<String> allianceMembers;

	@Override
	public void update(String content) {
		JsonNode result = super.parseJson(content);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		// ParseUtils.parseJsonStringArray reads the "alliance_members" array, and its result
		// replaces the list on each successful parse.
		this.allianceMembers = ParseUtils.parseJsonStringArray(result, ALLIANCE_MEMBERS);
	}
}
