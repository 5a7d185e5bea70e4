/*
 * Parses a tavern tickets response into two lists of ModelItems: active tickets with number,
 * purchase date, price and currency, and old tickets with number, purchase date and a winner flag.
 * update runs the base parser and, when a root node exists, parseResult builds both lists with
 * separate anonymous parsers through ParseUtils.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class TavernCurrentTickets_1298_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("TavernCurrentTickets_1298_Model");
	
	public List<ModelItem> active;
	public List<ModelItem> old;
	
	public static final String ACTIVE = "active";
	public static final String NUMBER = "number";
	public static final String PURCHASE_DATE = "purchase_date";
	public static final String PRICE = "price";
	public static final String CURRENCY = "currency";
	public static final String OLD = "old";
	public static final String IS_WINNER = "is_winner";
	

	public TavernCurrentTickets_1298_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		// Active entries carry price and currency but have no IS_WINNER entry, while old entries
		// have no price or currency.
		active = ParseUtils.parseJsonArray2MI(resultNode, ACTIVE, new ParseUtils.MINodeParser() {
		
			@Override
			public ModelItem parseNode(JsonNode arrayNode) {
				ModelItem mi = new ModelItem();
				mi.put(NUMBER, arrayNode.path(NUMBER).asText());
				mi.put(PURCHASE_DATE, arrayNode.path(PURCHASE_DATE).asText());
				mi.put(PRICE, arrayNode.path(PRICE).asText());
				mi.put(CURRENCY, arrayNode.path(CURRENCY).asText());
				return mi;
			}
		});
		old = ParseUtils.parseJsonArray2MI(resultNode, OLD, new ParseUtils.MINodeParser() {
		
			@Override
			public ModelItem parseNode(JsonNode arrayNode) {
				ModelItem mi = new ModelItem();
				mi.put(NUMBER, arrayNode.path(NUMBER).asText());
				mi.put(PURCHASE_DATE, arrayNode.path(PURCHASE_DATE).asText());
				// The only boolean entry; a missing is_winner key reads as false, so a ticket
				// without the flag counts as not won.
				mi.put(IS_WINNER, arrayNode.path(IS_WINNER).asBoolean());
				return mi;
			}
		});
		
	}
	
}
