/*
 * Reads a JSON response with an is_under_attack flag and three objects, wood, iron and stone, each
 * carrying available, earning_per_unit and instant_sale_commission. update parses the string with
 * BaseModel.parseJson and calls parseResult only for a non-null node; that fills isUnderAttack and
 * builds one ModelItem per resource with the same three text entries.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class ImperialMerchant_1292_Model extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("ImperialMerchant_1292_Model");
	public static final String IS_UNDER_ATTACK = "is_under_attack";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String AVAILABLE = "available";
	public static final String EARNING_PER_UNIT = "earning_per_unit";
	public static final String INSTANT_SALE_COMMISSION = "instant_sale_commission";
	public boolean isUnderAttack;
	public ModelItem wood;
	public ModelItem iron;
	public ModelItem stone;

	@Override
	public void update(String json) {
		JsonNode jsonNode = parseJson(json);
		if (jsonNode != null) {
			parseResult(jsonNode);
		}
	}

	private void parseResult(JsonNode node) {
		isUnderAttack = node.path(IS_UNDER_ATTACK).asBoolean();
		// The three resource blocks repeat the same steps, so a new key must be added to each one
		// or that resource's ModelItem will lack it; values are text, so an earning of 3 is stored
		// as "3".
		wood = new ModelItem();
		JsonNode woodNode = node.path(WOOD);
		wood.put(AVAILABLE, woodNode.path(AVAILABLE).asText());
		wood.put(EARNING_PER_UNIT, woodNode.path(EARNING_PER_UNIT).asText());
		wood
				.put(INSTANT_SALE_COMMISSION, woodNode.path(
						INSTANT_SALE_COMMISSION).asText());
		iron = new ModelItem();
		JsonNode ironNode = node.path(IRON);
		iron.put(AVAILABLE, ironNode.path(AVAILABLE).asText());
		iron.put(EARNING_PER_UNIT, ironNode.path(EARNING_PER_UNIT).asText());
		iron
				.put(INSTANT_SALE_COMMISSION, ironNode.path(
						INSTANT_SALE_COMMISSION).asText());
		stone = new ModelItem();
		JsonNode stoneNode = node.path(STONE);
		stone.put(AVAILABLE, stoneNode.path(AVAILABLE).asText());
		stone.put(EARNING_PER_UNIT, stoneNode.path(EARNING_PER_UNIT).asText());
		stone.put(INSTANT_SALE_COMMISSION, stoneNode.path(
				INSTANT_SALE_COMMISSION).asText());
	}

}
