/*
 * Parses a tavern ticket purchase response into eight text fields: available diamonds and gold,
 * per-one and per-ten prices in each currency, the current number and the total tickets sold.
 * update parses through the base class and calls parseResult only for a non-null root, which
 * copies each key straight into its field.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class TavernBuyTickets_1299_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("TavernBuyTickets_1299_Model");
	
    /**
     * All values are held as strings, so a balance of 1200 arrives as "1200"; compare prices with
     * balances only after parsing them to numbers.
     */
    public String availableDiamonds;
	public String availableGold;
	public String pricePerOneDiamonds;
	public String pricePerTenDiamonds;
	public String pricePerOneGold;
	public String pricePerTenGold;
	public String currentNumber;
	public String totalTicketsSold;
	
	public static final String AVAILABLE_DIAMONDS = "available_diamonds";
	public static final String AVAILABLE_GOLD = "available_gold";
	public static final String PRICE_PER_ONE_DIAMONDS = "price_per_one_diamonds";
	public static final String PRICE_PER_TEN_DIAMONDS = "price_per_ten_diamonds";
	public static final String PRICE_PER_ONE_GOLD = "price_per_one_gold";
	public static final String PRICE_PER_TEN_GOLD = "price_per_ten_gold";
	public static final String CURRENT_NUMBER = "current_number";
	public static final String TOTAL_TICKETS_SOLD = "total_tickets_sold";

	public TavernBuyTickets_1299_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		// A missing key becomes an empty string rather than null, so after a parse none of these
		// fields is null.
		availableDiamonds = resultNode.path(AVAILABLE_DIAMONDS).asText();
		availableGold = resultNode.path(AVAILABLE_GOLD).asText();
		pricePerOneDiamonds = resultNode.path(PRICE_PER_ONE_DIAMONDS).asText();
		pricePerTenDiamonds = resultNode.path(PRICE_PER_TEN_DIAMONDS).asText();
		pricePerOneGold = resultNode.path(PRICE_PER_ONE_GOLD).asText();
		pricePerTenGold = resultNode.path(PRICE_PER_TEN_GOLD).asText();
		currentNumber = resultNode.path(CURRENT_NUMBER).asText();
		totalTicketsSold = resultNode.path(TOTAL_TICKETS_SOLD).asText();
		
	}
	
}
