/*
 * Turns the JSON reply for one alliance member's options into two top-level flags and one
 * ModelItem of member details. update asks BaseModel to parse the text, and only when that yields
 * a node does parseResult overwrite the fields, so a null result leaves earlier values in place.
 * Keys are read with path, so a missing key gives an empty string or false instead of an
 * exception.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
 * Models alliance member options data (action 1126)
 */
public class AllianceMemberOptions_1126_Model extends BaseModel {

	public boolean isOwnOptions;
	public boolean isAllianceLeader;
	/**
	 * Values are String, Boolean or List<String> depending on the key, so readers must cast to
	 * match the put calls in parseResult.
	 */
	public ModelItem options;

	private static final String TAG = LogUtils
			.makeLogTag("AllianceMemberOptions_1126_Model");

	public static final String IS_OWN_OPTIONS = "is_own_options";
	public static final String IS_ALLIANCE_LEADER = "is_alliance_leader";
	public static final String OPTIONS = "options";
	public static final String USER_ID = "user_id";
	public static final String POS_X = "pos_x";
	public static final String POS_Y = "pos_y";
	public static final String PLAYER_NAME = "player_name";
	public static final String RANK = "rank";
	public static final String IS_IN_VACATION = "is_in_vacation";
	public static final String IS_SILENCED = "is_silenced";
	public static final String IS_BANNED = "is_banned";
	public static final String IS_BLOCKED = "is_blocked";
	public static final String RACE = "race";
	public static final String POSITION = "position";
	public static final String POINTS = "points";
	public static final String MILITARY_POINTS = "military_points";
	public static final String HONOR = "honor";
	public static final String DISTANCE = "distance";
	public static final String AVAILABLE_ACTIONS = "available_actions";
	public static final String AVAILABLE_POSITIONS = "available_positions";

	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
		if (result != null) {
			parseResult(result);
		}
	}

	private void parseResult(JsonNode result) {
		isOwnOptions = result.path(IS_OWN_OPTIONS).asBoolean();
		isAllianceLeader = result.path(IS_ALLIANCE_LEADER).asBoolean();
		// A fresh ModelItem replaces the earlier one, so details from a previous reply never
		// linger.
		options = new ModelItem();

		JsonNode optionsNode = result.path(OPTIONS);

		// asText stringifies numbers, so a pos_x of 12 is stored as "12"; a JSON null becomes the
		// text "null".
		options.put(USER_ID, optionsNode.path(USER_ID).asText());
		options.put(POS_X, optionsNode.path(POS_X).asText());
		options.put(POS_Y, optionsNode.path(POS_Y).asText());
		options.put(PLAYER_NAME, optionsNode.path(PLAYER_NAME).asText());
		options.put(RANK, optionsNode.path(RANK).asText());
		// asBoolean is true for JSON true, a nonzero number or the text "true", but false for text
		// such as "1".
		options.put(IS_IN_VACATION, optionsNode.path(IS_IN_VACATION)
				.asBoolean());
		options.put(IS_SILENCED, optionsNode.path(IS_SILENCED).asBoolean());
		options.put(IS_BANNED, optionsNode.path(IS_BANNED).asBoolean());
		options.put(IS_BLOCKED, optionsNode.path(IS_BLOCKED).asBoolean());
		options.put(RACE, optionsNode.path(RACE).asText());
		options.put(POSITION, optionsNode.path(POSITION).asText());
		options.put(POINTS, optionsNode.path(POINTS).asText());
		options.put(MILITARY_POINTS, optionsNode.path(MILITARY_POINTS)
				.asText());
		options.put(HONOR, optionsNode.path(HONOR).asText());
		options.put(DISTANCE, optionsNode.path(DISTANCE).asText());

		// Both arrays become lists of strings stored under their own keys alongside the scalar
		// details.
		List<String> availableActions = ParseUtils.parseJsonStringArray(
				optionsNode, AVAILABLE_ACTIONS);
		options.put(AVAILABLE_ACTIONS, availableActions);

		List<String> availablePositions = ParseUtils.parseJsonStringArray(
				optionsNode, AVAILABLE_POSITIONS);
		options.put(AVAILABLE_POSITIONS, availablePositions);

	}
}
