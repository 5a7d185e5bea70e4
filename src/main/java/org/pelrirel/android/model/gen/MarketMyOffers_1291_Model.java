/*
 * Parses the user's own market offers into a list of ModelItems. update calls the inherited
 * parseJson and proceeds to parseResult only on a non-null node. parseResult reassigns offers from
 * the "offers" array, and each element becomes one item keyed by the constants above.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MarketMyOffers_1291_Model extends BaseModel {
	public final static String OFFER_ID = "offer_id";
	public final static String OFFER_AMOUNT = "offer_amount";
	public final static String PRICE_PER_UNIT = "price_per_unit";
	public final static String RESOURCE_TYPE = "resource_type";
	public final static String ACTIVE_TO = "active_to";
	public final static String CANCEL_AVAILABLE = "cancel_available";
	public final static String OFFERS = "offers";

	public List<ModelItem> offers;
	private final static String TAG = LogUtils.makeLogTag("MarketMyOffers_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		offers = ParseUtils.parseJsonArray2MI(responseNode, OFFERS,
				new ParseUtils.MINodeParser() {
					// Five of the six fields are stored as strings. cancel_available is stored as
					// a Boolean, so readers must fetch it as a boolean rather than as text.
					public ModelItem parseNode(JsonNode jsonNode) {
						ModelItem modelItem = new ModelItem();
						modelItem.put(OFFER_ID, jsonNode.path(OFFER_ID).asText());
						modelItem.put(OFFER_AMOUNT, jsonNode.path(OFFER_AMOUNT).asText());
						modelItem.put(PRICE_PER_UNIT, jsonNode.path(PRICE_PER_UNIT).asText());
						modelItem.put(RESOURCE_TYPE, jsonNode.path(RESOURCE_TYPE).asText());
						modelItem.put(ACTIVE_TO, jsonNode.path(ACTIVE_TO).asText());
						// Jackson's asBoolean gives false when the field is missing or not
						// convertible. A numeric value counts as true when it is non-zero, so 1
						// gives true and 0 gives false.
						modelItem.put(CANCEL_AVAILABLE, jsonNode.path(CANCEL_AVAILABLE).asBoolean());
						return modelItem;
					}
				});
	}
}
