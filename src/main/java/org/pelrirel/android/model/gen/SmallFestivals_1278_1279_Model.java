/*
 * Parses a festival response into a mass festival cost, a gold flag and a list of provinces, each
 * flattened into a ModelItem of text and boolean entries. update runs the base parser and, on a
 * non-null root, parseResult fills the top-level fields before building the province list through
 * ParseUtils with an anonymous parser.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class SmallFestivals_1278_1279_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SmallFestivals_1278_1279_Model");
	
    public String massFestivalCost;
	/**
	 * Read from the root object; each province also carries its own has_enough_gold entry stored
	 * under the same key.
	 */
	public boolean hasEnoughGold;
	public List<ModelItem> provinces;
	
	public static final String MASS_FESTIVAL_COST = "mass_festival_cost";
	public static final String HAS_ENOUGH_GOLD = "has_enough_gold";
	public static final String PROVINCES = "provinces";
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String CURRENT_HAPPINESS = "current_happiness";
	public static final String MAX_HAPPINESS = "max_happiness";
	public static final String HAPPINESS_TO_TAKE = "happiness_to_take";
	public static final String FESTIVAL_COST = "festival_cost";
	public static final String IS_VASSAL = "is_vassal";
	public static final String TIME_UNTIL_FESTIVAL_END = "time_until_festival_end";

	public SmallFestivals_1278_1279_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		massFestivalCost = resultNode.path(MASS_FESTIVAL_COST).asText();
		hasEnoughGold = resultNode.path(HAS_ENOUGH_GOLD).asBoolean();
		// Every province entry is stored as text except is_vassal and has_enough_gold, which are
		// stored as booleans; numeric JSON values come through asText in string form, so a
		// festival cost of 250 becomes "250".
		provinces = ParseUtils.parseJsonArray2MI(resultNode, PROVINCES, new ParseUtils.MINodeParser() {
		
			@Override
			public ModelItem parseNode(JsonNode arrayNode) {
				ModelItem mi = new ModelItem();
				mi.put(NUMBER, arrayNode.path(NUMBER).asText());
				mi.put(NAME, arrayNode.path(NAME).asText());
				mi.put(CURRENT_HAPPINESS, arrayNode.path(CURRENT_HAPPINESS).asText());
				mi.put(MAX_HAPPINESS, arrayNode.path(MAX_HAPPINESS).asText());
				mi.put(HAPPINESS_TO_TAKE, arrayNode.path(HAPPINESS_TO_TAKE).asText());
				mi.put(FESTIVAL_COST, arrayNode.path(FESTIVAL_COST).asText());
				// A missing is_vassal key reads as false, so absent data looks like a province
				// that is not a vassal.
				mi.put(IS_VASSAL, arrayNode.path(IS_VASSAL).asBoolean());
				mi.put(TIME_UNTIL_FESTIVAL_END, arrayNode.path(TIME_UNTIL_FESTIVAL_END).asText());
				mi.put(HAS_ENOUGH_GOLD, arrayNode.path(HAS_ENOUGH_GOLD).asBoolean());
				return mi;
			}
		});
		
	}
	
}
