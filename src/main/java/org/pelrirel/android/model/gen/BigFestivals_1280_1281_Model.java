/*
 * Reads the big-festival response into the mass festival cost, a diamond balance with its
 * sufficiency flag, and a list of provinces with happiness and festival state. update runs
 * parseResult only when parseJson yields a node. Each province element becomes a ModelItem keyed
 * by the constants, with counts and costs as text and the vassal, subscription and diamond flags
 * as Booleans.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class BigFestivals_1280_1281_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("BigFestivals_1280_1281_Model");
	public static final String MASS_FESTIVAL_COST = "mass_festival_cost";
	/**
	 * Read twice: once at the top level into hasEnoughDiamonds, and once in each province element
	 * into that province's item.
	 */
	public static final String HAS_ENOUGH_DIAMONDS = "has_enough_diamonds";
	public static final String AVAILABLE_DIAMONDS = "available_diamonds";
	public static final String PROVINCES = "provinces";
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String CURRENT_HAPPINESS = "current_happiness";
	public static final String MAX_HAPPINESS = "max_happiness";
	public static final String HAPPINESS_TO_TAKE = "happiness_to_take";
	public static final String FESTIVAL_COST = "festival_cost";
	public static final String IS_VASSAL = "is_vassal";
	public static final String TIME_UNTIL_FESTIVAL_END = "time_until_festival_end";
	public static final String IS_SUBSCRIBED = "is_subscribed";

	public String massFestivalCost;
	public boolean hasEnoughDiamonds;
	public String availableDiamonds;
	public List<ModelItem> provinces;

	@Override
	public void update(String response) {
		final JsonNode data = parseJson(response);
		if (data != null) {
			parseResult(data);
		}
	}

	private void parseResult(final JsonNode result) {
		massFestivalCost = result.path(MASS_FESTIVAL_COST).asText();
		hasEnoughDiamonds = result.path(HAS_ENOUGH_DIAMONDS).asBoolean();
		availableDiamonds = result.path(AVAILABLE_DIAMONDS).asText();

		// Provinces
		provinces = ParseUtils.parseJsonArray2MI(result, PROVINCES, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(NUMBER, elementNode.path(NUMBER).asText());
				modelItem.put(NAME, elementNode.path(NAME).asText());
				// Happiness values are stored as text, so comparing current with max needs parsing
				// by the caller.
				modelItem.put(CURRENT_HAPPINESS, elementNode.path(CURRENT_HAPPINESS).asText());
				modelItem.put(MAX_HAPPINESS, elementNode.path(MAX_HAPPINESS).asText());
				modelItem.put(HAPPINESS_TO_TAKE, elementNode.path(HAPPINESS_TO_TAKE).asText());
				modelItem.put(FESTIVAL_COST, elementNode.path(FESTIVAL_COST).asText()); // Festival cost for current province.
				modelItem.put(IS_VASSAL, elementNode.path(IS_VASSAL).asBoolean());
				modelItem.put(TIME_UNTIL_FESTIVAL_END, elementNode.path(TIME_UNTIL_FESTIVAL_END).asText());
				modelItem.put(IS_SUBSCRIBED, elementNode.path(IS_SUBSCRIBED).asBoolean());
				// This flag comes from the province element and does not depend on the top-level
				// hasEnoughDiamonds. A province lacking the key gets false even when the top-level
				// value is true.
				modelItem.put(HAS_ENOUGH_DIAMONDS, elementNode.path(HAS_ENOUGH_DIAMONDS).asBoolean());
				return modelItem;
			}
		});
	}

}
