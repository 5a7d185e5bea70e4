/*
 * Turns a realm-list JSON response into four lists of ModelItem maps and three top-level values.
 * update passes the text to BaseModel.parseJson, and only when that yields a node does parseResult
 * fill every public field in one pass. On a null node nothing is assigned, so the fields keep
 * earlier values or the defaults null and false. Each list comes from ParseUtils.parseJsonArray2MI
 * with an anonymous MINodeParser that copies chosen keys of one array element into a fresh
 * ModelItem. The constants serve both as JSON field names and as the keys callers use to read
 * items back.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class Realms_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("Realms_Model");

	/**
	 * Each item holds id, name, end date, race, three flags, a nested ban item and the
	 * newer-version flag.
	 */
	public List<ModelItem> realms;
	public List<ModelItem> newRealms;
	public List<ModelItem> babysatAccounts;
	public List<ModelItem> realmsInMaintenance;
	public boolean vacation;
	public boolean blocked;
	public String realmId;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String REALMS = "realms";
	public static final String NEW_REALMS = "new_realms";
	public static final String BABYSAT_ACCOUNTS = "babysat_accounts";
	public static final String REALMS_IN_MAINTENANCE = "realms_in_maintenance";

	/**
	 * Uses JsonNode.path rather than get, so an absent key yields a missing node. asText then
	 * gives an empty string and asBoolean gives false, so a partial payload does not throw here.
	 */
	private void parseResult(JsonNode result) {
		realms = ParseUtils.parseJsonArray2MI(result, REALMS,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(REALM_ID, jsonNode.path(REALM_ID).asText());
						item.put(REALM_NAME, jsonNode.path(REALM_NAME)
								.asText());
						item.put(REALM_END_DATE,
								jsonNode.path(REALM_END_DATE).asText());
						item.put(PLAYER_RACE, jsonNode.path(PLAYER_RACE)
								.asText());
						item.put(BLOCKED, jsonNode.path(BLOCKED).asBoolean());
						item.put(VACATION, jsonNode.path(VACATION).asBoolean());
						item.put(HAS_REALM_ENDED,
								jsonNode.path(HAS_REALM_ENDED).asBoolean());
						// When an element has no "ban" object, ban is a missing node and both
						// lookups on it miss too. The stored ban item still exists, with BANNED
						// false and BAN_EXPIRE empty.
						JsonNode ban = jsonNode.path(BAN);
						ModelItem ban_MI = new ModelItem();
						ban_MI.put(Realms_Model.BANNED,
								ban.path(Realms_Model.BANNED).asBoolean());
						ban_MI.put(Realms_Model.BAN_EXPIRE,
								ban.path(Realms_Model.BAN_EXPIRE).asText());
						item.put(BAN, ban_MI);
						item.put(IS_NEWER_VERSION,
								jsonNode.path(IS_NEWER_VERSION).asBoolean());
						return item;
					}
				});
		// New-realm items keep only id, name, end date and the newer-version flag.
		newRealms = ParseUtils.parseJsonArray2MI(result, NEW_REALMS,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(REALM_ID, jsonNode.path(REALM_ID).asText());
						item.put(REALM_NAME, jsonNode.path(REALM_NAME)
								.asText());
						item.put(REALM_END_DATE,
								jsonNode.path(REALM_END_DATE).asText());
						item.put(IS_NEWER_VERSION,
								jsonNode.path(IS_NEWER_VERSION).asBoolean());
						return item;
					}
				});
		// Babysat-account items add user id and player name but carry no race or newer-version
		// entry.
		babysatAccounts = ParseUtils.parseJsonArray2MI(result,
				BABYSAT_ACCOUNTS, new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(USER_ID, jsonNode.path(USER_ID).asText());
						item.put(PLAYER_NAME, jsonNode.path(PLAYER_NAME)
								.asText());
						item.put(REALM_ID, jsonNode.path(REALM_ID).asText());
						item.put(REALM_NAME, jsonNode.path(REALM_NAME)
								.asText());
						item.put(BLOCKED, jsonNode.path(BLOCKED).asBoolean());
						item.put(VACATION, jsonNode.path(VACATION).asBoolean());
						item.put(HAS_REALM_ENDED,
								jsonNode.path(HAS_REALM_ENDED).asBoolean());
						JsonNode ban = jsonNode.path(BAN);
						ModelItem ban_MI = new ModelItem();
						ban_MI.put(Realms_Model.BANNED,
								ban.path(Realms_Model.BANNED).asBoolean());
						ban_MI.put(Realms_Model.BAN_EXPIRE,
								ban.path(Realms_Model.BAN_EXPIRE).asText());
						item.put(BAN, ban_MI);
						return item;
					}
				});
		realmsInMaintenance = ParseUtils.parseJsonArray2MI(result,
				REALMS_IN_MAINTENANCE, new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem item = new ModelItem();
						item.put(REALM_NAME, jsonNode.path(REALM_NAME)
								.asText());
						item.put(REALM_END_DATE,
								jsonNode.path(REALM_END_DATE).asText());
						return item;
					}
				});
		// These scalars are read from the root object after the lists, not from any array element.
		vacation = result.path(VACATION).asBoolean();
		blocked = result.path(BLOCKED).asBoolean();
		realmId = result.path(REALM_ID).asText();
	}

	public static final String REALM_ID = "realm_id";
	public static final String REALM_NAME = "realm_name";
	public static final String REALM_END_DATE = "realm_end_date";
	public static final String PLAYER_RACE = "player_race";
	public static final String BLOCKED = "blocked";
	public static final String VACATION = "vacation";
	public static final String HAS_REALM_ENDED = "has_realm_ended";
	public static final String BAN = "ban";
	public static final String BANNED = "banned";
	public static final String BAN_EXPIRE = "ban_expire";
	/**
	 * Unlike the other keys this one is camel case, and it must match the payload spelling exactly
	 * or every item reads false.
	 */
	public static final String IS_NEWER_VERSION = "isNewerVersion";
	public static final String PLAYER_NAME = "player_name";
	public static final String USER_ID = "user_id";
}
