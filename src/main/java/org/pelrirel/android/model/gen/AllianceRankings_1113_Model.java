/*
 * Converts one page of the alliance ranking into a list of alliance rows plus paging state and the
 * user's own alliance rank. update parses the text through BaseModel and only a non-null tree
 * reaches parseResult, which first fills the scalar fields and then replaces the alliances list.
 * Every row value is a string, including rank, member count and point totals.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
 * Models the alliance rankings data (action 1113)
 */
public class AllianceRankings_1113_Model extends BaseModel {

	public List<ModelItem> alliances;
	/**
	 * Read regardless of isMyRankAvailable; an absent key leaves an empty string, so check the
	 * flag before showing it.
	 */
	public String userAllianceRank;
	/**
	 * Page number as text, for example "3"; callers that work out another page must parse it to a
	 * number first.
	 */
	public String currentPage;
	/**
	 * False when the key is missing, so a reply without it reads as if more pages follow.
	 */
	public boolean isLastPage;
	public boolean isMyRankAvailable;

	private static final String TAG = LogUtils.makeLogTag("AllianceRankings_1113_Model");
	
	public static final String ALLIANCES = "alliances";
	public static final String ALLIANCE_ID = "alliance_id";
	public static final String ALLIANCE_RANK = "alliance_rank";
	public static final String ALLIANCE_NAME = "alliance_name";
	public static final String ALLIANCE_MEMBER_COUNT = "alliance_member_count";
	public static final String ALLIANCE_POINTS = "alliance_points";
	public static final String ALLIANCE_MILITARY_POINTS = "alliance_military_points";
	public static final String ALLIANCE_VALUE = "alliance_value";
	public static final String USER_ALLIANCE_RANK = "user_alliance_rank";
	public static final String CURRENT_PAGE = "current_page";
	public static final String IS_LAST_PAGE = "is_last_page";
	public static final String IS_MY_RANK_AVAILABLE = "is_my_rank_available";

	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {

		isMyRankAvailable = result.path(IS_MY_RANK_AVAILABLE).asBoolean();
		userAllianceRank = result.path(USER_ALLIANCE_RANK).asText();
		currentPage = result.path(CURRENT_PAGE).asText();
		isLastPage = result.path(IS_LAST_PAGE).asBoolean();

		alliances = ParseUtils.parseJsonArray2MI(result, ALLIANCES,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode elementNode) {
						ModelItem mi = new ModelItem();
						mi.put(ALLIANCE_ID, elementNode.path(ALLIANCE_ID)
								.asText());
						mi.put(ALLIANCE_RANK, elementNode
								.path(ALLIANCE_RANK).asText());
						mi.put(ALLIANCE_NAME,
								elementNode.path(ALLIANCE_NAME).asText());
						mi.put(ALLIANCE_MEMBER_COUNT,
								elementNode.path(ALLIANCE_MEMBER_COUNT).asText());
						mi.put(ALLIANCE_POINTS,
								elementNode.path(ALLIANCE_POINTS).asText());
						mi.put(ALLIANCE_MILITARY_POINTS,
								elementNode.path(ALLIANCE_MILITARY_POINTS)
										.asText());
						// Numeric columns stay strings, so sorting rows by alliance_points as text
						// would put "900" after "1000".
						mi.put(ALLIANCE_VALUE, elementNode.path(ALLIANCE_VALUE)
								.asText());
						return mi;
					}
				});
	}
}
