/*
 * Converts the alliance member list reply into a list of ModelItem rows, one per element of the
 * members array. update parses the text via BaseModel and only a non-null result reaches
 * parseResult, which replaces members wholesale. Each row holds strings for every key except
 * is_online, which is a Boolean.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
 * Models all alliance members return data (action 1125)
 */
public class AllianceMembers_1125_Model extends BaseModel {

	public List<ModelItem> members;

	private static final String TAG = LogUtils
			.makeLogTag("AllianceMembers_1125_Model");

	public static final String MEMBERS = "members";
	public static final String USER_ID = "user_id";
	public static final String PLAYER_NAME = "player_name";
	public static final String RACE = "race";
	public static final String RANK = "rank";
	public static final String IS_ONLINE = "is_online";
	public static final String POSITION = "position";
	public static final String POINTS = "points";
	public static final String MILITARY_POINTS = "military_points";
	public static final String HONOR = "honor";
	public static final String DISTANCE = "distance";
	public static final String STATUS = "status";

	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		// The anonymous parser maps one member element to a row; walking the array is left to
		// ParseUtils.
		members = ParseUtils.parseJsonArray2MI(result, MEMBERS,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode elementNode) {
						ModelItem mi = new ModelItem();

						mi.put(USER_ID, elementNode.path(USER_ID).asText());
						mi.put(PLAYER_NAME, elementNode.path(PLAYER_NAME)
								.asText());
						mi.put(RACE, elementNode.path(RACE).asText());
						mi.put(RANK, elementNode.path(RANK).asText());
						// is_online uses Jackson's asBoolean, so only JSON true, a nonzero number
						// or the text "true" count as online.
						mi.put(IS_ONLINE, elementNode.path(IS_ONLINE)
								.asBoolean());
						mi.put(POSITION, elementNode.path(POSITION).asText());
						mi.put(POINTS, elementNode.path(POINTS).asText());
						mi.put(MILITARY_POINTS, elementNode
								.path(MILITARY_POINTS).asText());
						mi.put(HONOR, elementNode.path(HONOR).asText());
						mi.put(DISTANCE, elementNode.path(DISTANCE).asText());
						// A missing key in an element gives an empty string rather than failing
						// the whole list.
						mi.put(STATUS, elementNode.path(STATUS).asText());
						return mi;
					}
				});
	}
}
