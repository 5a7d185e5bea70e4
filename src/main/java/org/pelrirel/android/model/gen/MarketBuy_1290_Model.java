/*
 * Parses a market purchase response into three top-level text values and a list of offers. update
 * runs the inherited parseJson and calls parseResult only when that gives a non-null node.
 * Otherwise every public field keeps its earlier value. The offer keys are used both to read the
 * JSON and to store values in each ModelItem.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MarketBuy_1290_Model extends BaseModel {
	public final static String GOLD_AVAILABLE = "gold_available";
	public final static String RESOURCE = "resource";
	public final static String LOWEST_PRICE_PER_UNIT = "lowest_price_per_unit";
	public final static String OFFER_AMOUNT = "offer_amount";
	public final static String PRICE_PER_UNIT = "price_per_unit";
	public final static String OFFERS = "offers";

	public String goldAvailable;
	public String resource;
	public String lowestPricePerUnit;
	public List<ModelItem> offers;
	private final static String TAG = LogUtils.makeLogTag("MarketBuy_1290_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// The three scalars are read as text, so numbers come through in their textual form, for
		// example 12 becomes "12". An absent key gives an empty string.
		goldAvailable = responseNode.path(GOLD_AVAILABLE).asText();
		resource = responseNode.path(RESOURCE).asText();
		lowestPricePerUnit = responseNode.path(LOWEST_PRICE_PER_UNIT).asText();
		offers = ParseUtils.parseJsonArray2MI(responseNode, OFFERS,
				new ParseUtils.MINodeParser() {
					// Each offer element yields a ModelItem with just its amount and unit price as
					// strings. Any other fields on the element are ignored.
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(OFFER_AMOUNT, jsonNode.path(OFFER_AMOUNT).asText());
						modelItem.put(PRICE_PER_UNIT, jsonNode.path(PRICE_PER_UNIT).asText());
						return modelItem;
					}
				});
	}
}
