/*
 * Turns a JSON response into the empire's gold income per hour and a list of provinces, each with
 * its own nested list of tax levels. update hands the string to the inherited parseJson and calls
 * parseResult only when a node comes back, so a failed parse leaves both public fields as they
 * were. Each province and each tax level becomes a ModelItem keyed by the same constants used to
 * read the JSON, so readers look up values with these constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class EconomyTaxes_1306_Model extends BaseModel {

	/**
	 * One ModelItem per element of provinces_list; its TAX_LEVELS entry holds a further list of
	 * ModelItems, one per tax level.
	 */
	public List<ModelItem> provincesList;
	public String goldPerHourEmpire;
	//json key values
	public static final String GOLD_PER_HOUR_EMPIRE = "gold_per_hour_empire";
	public static final String PROVINCES_LIST = "provinces_list";
	/**
	 * Keys from NUMBER down are read from province or tax-level elements and reused as ModelItem
	 * keys; NAME serves both levels.
	 */
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String IS_VASSAL = "is_vassal";
	public static final String GOLD_PER_HOUR = "gold_per_hour";
	public static final String HAPPINESS_VALUE = "happiness_value";
	public static final String HAPPINESS_FOR_24H = "happiness_for_24h";
	public static final String CURRENT_TAX_LEVEL = "current_tax_level";
	public static final String MAX_TAX_LEVEL = "max_tax_level";
	public static final String TAX_LEVELS = "tax_levels";
	public static final String LEVEL = "level";
	public static final String INCOME = "income";
	public static final String HAPPINESS = "happiness";
	
	private static final String TAG = LogUtils.makeLogTag("EconomyTaxes_1306_Model");
	
	
	@Override
	public void update(String jsonString) {
		final JsonNode result = parseJson(jsonString);
		if (result != null) {
			parseResult(result);
		}
	}

    private void parseResult(final JsonNode result) {
        // path never returns null, so a missing gold_per_hour_empire key gives Jackson's missing
        // node, whose asText is an empty string rather than an exception.
        goldPerHourEmpire = result.path(GOLD_PER_HOUR_EMPIRE).asText();
        provincesList = ParseUtils.parseJsonArray2MI(result, PROVINCES_LIST,
                new ParseUtils.MINodeParser() {
                    @Override
                    public ModelItem parseNode(JsonNode jsonNode) {
                        ModelItem modelItem = new ModelItem();
                        modelItem.put(NUMBER, jsonNode.path(NUMBER).asText());
                        modelItem.put(NAME, jsonNode.path(NAME).asText());
                        // asBoolean yields false when the key is missing, so an absent flag reads
                        // as not a vassal.
                        modelItem.put(IS_VASSAL, jsonNode.path(IS_VASSAL).asBoolean());
                        modelItem.put(GOLD_PER_HOUR, jsonNode.path(GOLD_PER_HOUR).asText());
                        modelItem.put(HAPPINESS_VALUE, jsonNode.path(HAPPINESS_VALUE).asText());
                        modelItem.put(HAPPINESS_FOR_24H, jsonNode.path(HAPPINESS_FOR_24H).asText());
                        // Current and maximum tax levels are kept as text, so any comparison
                        // between them needs parsing first.
                        modelItem.put(CURRENT_TAX_LEVEL, jsonNode.path(CURRENT_TAX_LEVEL).asText());
                        modelItem.put(MAX_TAX_LEVEL, jsonNode.path(MAX_TAX_LEVEL).asText());
                        // The nested parser's parameter shadows the province node, so inside it
                        // jsonNode is one tax_levels element; if that parameter were renamed
                        // without changing the body, the reads would hit the province instead.
                        modelItem.put(TAX_LEVELS, ParseUtils.parseJsonArray2MI(jsonNode, TAX_LEVELS,
                                new ParseUtils.MINodeParser() {
                            @Override
                            public ModelItem parseNode(final JsonNode jsonNode) {
                                ModelItem modelItem = new ModelItem();
                                modelItem.put(LEVEL, jsonNode.path(LEVEL).asText());
                                modelItem.put(NAME, jsonNode.path(NAME).asText());
                                modelItem.put(INCOME, jsonNode.path(INCOME).asText());
                                modelItem.put(HAPPINESS, jsonNode.path(HAPPINESS).asText());
                                return modelItem;
                            }
                        }));
                        return modelItem;
                    }
                });
    }
}
