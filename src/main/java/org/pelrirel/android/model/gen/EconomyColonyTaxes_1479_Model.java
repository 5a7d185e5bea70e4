/*
 * Reads a colony tax response into a list of colonies, each with its own nested list of tax
 * levels, plus four empire-wide per-hour totals. update calls parseResult only when parseJson
 * returns a non-null node, so a failed parse keeps the previous lists and totals. Each colony
 * ModelItem stores text values next to a List of ModelItem under TAX_LEVELS, so readers must treat
 * that one entry as a list.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EconomyColonyTaxes_1479_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("EconomyColonyTaxes_1479_Model");

	public static final String COLONIES_LIST = "colonies_list";
	public static final String NUMBER = "number";
	public static final String TAX_RESOURCE = "tax_resource";
	public static final String CURRENT_TAX_LEVEL = "current_tax_level";
	/**
	 * HAPPINES_VALUE and HAPPINES_FOR_24H are read from the colony element, while HAPPINESS is
	 * read from each tax level; the spellings are the literal JSON keys.
	 */
	public static final String HAPPINES_VALUE = "happines_value";
	public static final String HAPPINES_FOR_24H = "happines_for_24h";
	public static final String TAX_LEVELS = "tax_levels";
	/**
	 * LEVEL through HAPPINESS are read only inside tax_levels elements, never at the colony or top
	 * level.
	 */
	public static final String LEVEL = "level";
	public static final String NAME = "name";
	public static final String GOLD_INCOME = "gold_income";
	public static final String WOOD_INCOME = "wood_income";
	public static final String IRON_INCOME = "iron_income";
	public static final String STONE_INCOME = "stone_income";
	public static final String HAPPINESS = "happiness";
	public static final String TOTAL_GOLD_PER_HOUR = "total_gold_per_hour";
	public static final String TOTAL_WOOD_PER_HOUR = "total_wood_per_hour";
	public static final String TOTAL_IRON_PER_HOUR = "total_iron_per_hour";
	public static final String TOTAL_STONE_PER_HOUR = "total_stone_per_hour";

	public List<ModelItem> coloniesList;
	public String totalGoldPerHour;
	public String totalWoodPerHour;
	public String totalIronPerHour;
	public String totalStonePerHour;

	@Override
	public void update(String json) {
		JsonNode response = parseJson(json);
		if (response != null) {
			parseResult(response);
		}
	}

	private void parseResult(JsonNode result) {
		coloniesList = ParseUtils.parseJsonArray2MI(result, COLONIES_LIST, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode item) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(NUMBER, item.path(NUMBER).asText());
				modelItem.put(TAX_RESOURCE, item.path(TAX_RESOURCE).asText());
				modelItem.put(CURRENT_TAX_LEVEL, item.path(CURRENT_TAX_LEVEL).asText());
				modelItem.put(HAPPINES_VALUE, item.path(HAPPINES_VALUE).asText());
				modelItem.put(HAPPINES_FOR_24H, item.path(HAPPINES_FOR_24H).asText());
				// The nested parse runs on the colony node, so each colony's level list comes from
				// that colony's own tax_levels key. Inside the inner parser, item and modelItem
				// shadow the outer names and refer to one tax level.
				modelItem.put(TAX_LEVELS, ParseUtils.parseJsonArray2MI(item, TAX_LEVELS, new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode item) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(LEVEL, item.path(LEVEL).asText());
						modelItem.put(NAME, item.path(NAME).asText());
						modelItem.put(GOLD_INCOME, item.path(GOLD_INCOME).asText());
						modelItem.put(WOOD_INCOME, item.path(WOOD_INCOME).asText());
						modelItem.put(IRON_INCOME, item.path(IRON_INCOME).asText());
						modelItem.put(STONE_INCOME, item.path(STONE_INCOME).asText());
						modelItem.put(HAPPINESS, item.path(HAPPINESS).asText());

						return modelItem;
					}
				}));

				return modelItem;
			}
		});
		// The totals are read from the top-level result, not summed from the colonies, and are
		// kept as text.
		totalGoldPerHour = result.path(TOTAL_GOLD_PER_HOUR).asText();
		totalWoodPerHour = result.path(TOTAL_WOOD_PER_HOUR).asText();
		totalIronPerHour = result.path(TOTAL_IRON_PER_HOUR).asText();
		totalStonePerHour = result.path(TOTAL_STONE_PER_HOUR).asText();
	}
}
