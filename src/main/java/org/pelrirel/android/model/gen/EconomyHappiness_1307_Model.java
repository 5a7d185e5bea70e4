/*
 * Parses a happiness response into four top-level text values and two lists of modifier items,
 * each item a title and a value. update passes the raw JSON to parseJson and runs parseResult only
 * on a non-null node, so a failed parse keeps the earlier values. Both lists use the same two-key
 * item shape and the same TITLE and VALUE constants, read from daily_modifiers and today_modifiers
 * respectively.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EconomyHappiness_1307_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("EconomyHappiness_1307_Model");

	public static final String CURRENT_HAPPINESS = "current_happiness";
	public static final String BALANCE_24H = "balance_24h";
	public static final String EMPIRE_AVERAGE = "empire_average";
	public static final String TIME_UNTIL_MAX = "time_until_max";
	public static final String DAILY_MODIFIERS = "daily_modifiers";
	public static final String TITLE = "title";
	public static final String VALUE = "value";
	public static final String TODAY_MODIFIERS = "today_modifiers";

	/**
	 * All four come from asText, so a number such as 75 is held as "75" and a missing key gives
	 * empty text, never null.
	 */
	public String currentHappiness;
	public String balance24h;
	public String empireAverage;
	public String timeUntilMax;
	public List<ModelItem> dailyModifiers;
	public List<ModelItem> todayModifiers;

	@Override
	public void update(String json) {
		JsonNode response = parseJson(json);
		if (response != null) {
			parseResult(response);
		}
	}

	private void parseResult(JsonNode result) {
		currentHappiness = result.path(CURRENT_HAPPINESS).asText();
		balance24h = result.path(BALANCE_24H).asText();
		empireAverage = result.path(EMPIRE_AVERAGE).asText();
		timeUntilMax = result.path(TIME_UNTIL_MAX).asText();

		// Each modifier item holds only a title and a value; any other keys in the element are
		// dropped.
		dailyModifiers = ParseUtils.parseJsonArray2MI(result, DAILY_MODIFIERS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode item) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(TITLE, item.path(TITLE).asText());
				modelItem.put(VALUE, item.path(VALUE).asText());

				return modelItem;
			}
		});
		// Built by an identical parser over a different key; the two lists are filled
		// independently, so one can hold items while the other is empty.
		todayModifiers = ParseUtils.parseJsonArray2MI(result, TODAY_MODIFIERS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode item) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(TITLE, item.path(TITLE).asText());
				modelItem.put(VALUE, item.path(VALUE).asText());

				return modelItem;
			}
		});
	}
}
