/*
 * Parses a market sell response into an availability flag and one ModelItem for each of three
 * resources: wood, iron and stone. update calls the inherited parseJson and then parseResult only
 * when the node is non-null. If it is null, the flag and all three items keep their previous
 * values. All three items use the same six keys, so a caller can handle any resource the same way
 * by swapping which item it reads.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class MarketSell_1289_Model extends BaseModel {
	public final static String IS_OFFER_AVAILABLE = "is_offer_available";
	public final static String WOOD = "wood";
	public final static String IRON = "iron";
	public final static String STONE = "stone";
	public final static String AVAILABLE = "available";
	public final static String LOWEST_PRICE_PER_UNIT = "lowest_price_per_unit";
	public final static String FIXED_COMMISSION_PERCENTAGE = "fixed_commission_percentage";
	public final static String TRADE_COMMISSION_PERCENTAGE = "trade_commission_percentage";
	public final static String INSTANT_SALE_COMMISSION = "instant_sale_commission";
	public final static String INSTANT_SALE_PRICE = "instant_sale_price";

	/**
	 * Set from is_offer_available and false by default until a successful update runs.
	 */
	public boolean isOfferAvailable;
	public ModelItem wood;
	public ModelItem iron;
	public ModelItem stone;
	private final static String TAG = LogUtils.makeLogTag("MarketSell_Model");

	public void update(String json) {
		JsonNode responseNode = parseJson(json);
		if (responseNode != null) {
			parseResult(responseNode);
		}
	}

	private void parseResult(JsonNode responseNode) {
		// A missing or non-convertible is_offer_available yields false, so a malformed response
		// reads as "no offer available".
		isOfferAvailable = responseNode.path(IS_OFFER_AVAILABLE).asBoolean();
		// A new ModelItem is made on each parse rather than cleared, so an item a caller already
		// holds from an earlier update is not changed by this one.
		wood = new ModelItem();
		// If the response has no "wood" object, path returns a missing node. Every lookup below
		// then gives an empty string, so all six wood entries become "" and nothing fails.
		JsonNode woodNode = responseNode.path(WOOD);
		wood.put(AVAILABLE, woodNode.path(AVAILABLE).asText());
		wood.put(LOWEST_PRICE_PER_UNIT, woodNode.path(LOWEST_PRICE_PER_UNIT).asText());
		wood.put(FIXED_COMMISSION_PERCENTAGE, woodNode.path(FIXED_COMMISSION_PERCENTAGE).asText());
		wood.put(TRADE_COMMISSION_PERCENTAGE, woodNode.path(TRADE_COMMISSION_PERCENTAGE).asText());
		wood.put(INSTANT_SALE_COMMISSION, woodNode.path(INSTANT_SALE_COMMISSION).asText());
		wood.put(INSTANT_SALE_PRICE, woodNode.path(INSTANT_SALE_PRICE).asText());
		// Same six keys as wood, read from the "iron" object. A change to the field set must be
		// made in all three blocks to keep the items aligned.
		iron = new ModelItem();
		JsonNode ironNode = responseNode.path(IRON);
		iron.put(AVAILABLE, ironNode.path(AVAILABLE).asText());
		iron.put(LOWEST_PRICE_PER_UNIT, ironNode.path(LOWEST_PRICE_PER_UNIT).asText());
		iron.put(FIXED_COMMISSION_PERCENTAGE, ironNode.path(FIXED_COMMISSION_PERCENTAGE).asText());
		iron.put(TRADE_COMMISSION_PERCENTAGE, ironNode.path(TRADE_COMMISSION_PERCENTAGE).asText());
		iron.put(INSTANT_SALE_COMMISSION, ironNode.path(INSTANT_SALE_COMMISSION).asText());
		iron.put(INSTANT_SALE_PRICE, ironNode.path(INSTANT_SALE_PRICE).asText());
		// Third copy of the same block, for the "stone" object.
		stone = new ModelItem();
		JsonNode stoneNode = responseNode.path(STONE);
		stone.put(AVAILABLE, stoneNode.path(AVAILABLE).asText());
		stone.put(LOWEST_PRICE_PER_UNIT, stoneNode.path(LOWEST_PRICE_PER_UNIT).asText());
		stone.put(FIXED_COMMISSION_PERCENTAGE, stoneNode.path(FIXED_COMMISSION_PERCENTAGE).asText());
		stone.put(TRADE_COMMISSION_PERCENTAGE, stoneNode.path(TRADE_COMMISSION_PERCENTAGE).asText());
		stone.put(INSTANT_SALE_COMMISSION, stoneNode.path(INSTANT_SALE_COMMISSION).asText());
		stone.put(INSTANT_SALE_PRICE, stoneNode.path(INSTANT_SALE_PRICE).asText());
	}
}
