package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceTaxCurrent_1142_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceTaxCurrent_1142_Model");
	public static final String CURRENT_TAX_WOOD = "current_tax_wood";
	public static final String CURRENT_TAX_IRON = "current_tax_iron";
	public static final String CURRENT_TAX_STONE = "current_tax_stone";
	public static final String CURRENT_TAX_GOLD = "current_tax_gold";

	public String currentTaxGold;
	public String currentTaxIron;
	public String currentTaxStone;
	public String currentTaxWood;

	/**
	 * A null root leaves the four fields unchanged from the previous call.
	 */
	@Override
	public void update(String jsonString) {
		JsonNode root = parseJson(jsonString);
		if (root != null) {

			parseResult(root);
		}
	}

	/**
	 * Each value goes through asText, so numbers become their decimal text and a missing key
	 * becomes "".
	 */
	private void parseResult(JsonNode root) {
		JsonNode _currentTaxWoodNode = root.path(CURRENT_TAX_WOOD);
		currentTaxWood = _currentTaxWoodNode.asText();

		JsonNode _currentTaxIronNode = root.path(CURRENT_TAX_IRON);
		currentTaxIron = _currentTaxIronNode.asText();

		JsonNode _currentTaxStoneNode = root.path(CURRENT_TAX_STONE);
		currentTaxStone = _currentTaxStoneNode.asText();

		JsonNode _currentTaxGoldNode = root.path(CURRENT_TAX_GOLD);
		currentTaxGold = _currentTaxGoldNode.asText();
	}
}
