package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceTaxLog_1138_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("AllianceTaxLog_1138_Model");
	public static final String HAS_RIGHTS = "has_rights";
	public static final String CURRENT_TAX_WOOD = "current_tax_wood";
	public static final String CURRENT_TAX_IRON = "current_tax_iron";
	public static final String CURRENT_TAX_STONE = "current_tax_stone";
	public static final String CURRENT_TAX_GOLD = "current_tax_gold";
	public static final String TAX_LOG = "tax_log";
	public static final String TAX_WOOD = "tax_wood";
	public static final String TAX_IRON = "tax_iron";
	public static final String TAX_STONE = "tax_stone";
	public static final String TAX_GOLD = "tax_gold";
	public static final String TIMESTAMP = "timestamp";

	public String currentTaxGold;
	public String currentTaxIron;
	public String currentTaxStone;
	public String currentTaxWood;
	/**
	 * Kept as text, not a boolean: a JSON true arrives here as "true", so callers compare strings.
	 */
	public String hasRights;
	/**
	 * Elements are ModelItem maps; the keys come from TAX_WOOD, TAX_IRON, TAX_STONE, TAX_GOLD and
	 * TIMESTAMP.
	 */
	public List<ModelItem> taxLog;

	@Override
	public void update(String jsonString) {
		JsonNode root = parseJson(jsonString);
		if (root != null) {

			parseResult(root);
		}
	}

	private void parseResult(JsonNode root) {
		JsonNode _hasRightsNode = root.path(HAS_RIGHTS);
		hasRights = _hasRightsNode.asText();

		JsonNode _currentTaxWoodNode = root.path(CURRENT_TAX_WOOD);
		currentTaxWood = _currentTaxWoodNode.asText();

		JsonNode _currentTaxIronNode = root.path(CURRENT_TAX_IRON);
		currentTaxIron = _currentTaxIronNode.asText();

		JsonNode _currentTaxStoneNode = root.path(CURRENT_TAX_STONE);
		currentTaxStone = _currentTaxStoneNode.asText();

		JsonNode _currentTaxGoldNode = root.path(CURRENT_TAX_GOLD);
		currentTaxGold = _currentTaxGoldNode.asText();

		// The anonymous parser maps one JSON node to one ModelItem; iterating the "tax_log" array
		// and building the list are left to ParseUtils.parseJsonArray2MI.
		taxLog = ParseUtils.parseJsonArray2MI(root, TAX_LOG, new ParseUtils.MINodeParser() {

			@Override
			public ModelItem parseNode(JsonNode node) {
				// Each entry gets all five keys even if the node lacks them, because asText on a
				// missing node yields "". For example, {"tax_wood": 5, "timestamp": 100} gives
				// tax_wood "5", timestamp "100" and "" for iron, stone and gold.
				ModelItem modelItem = new ModelItem();

				JsonNode _taxWoodNode = node.path(TAX_WOOD);
				modelItem.put(TAX_WOOD, _taxWoodNode.asText());

				JsonNode _taxIronNode = node.path(TAX_IRON);
				modelItem.put(TAX_IRON, _taxIronNode.asText());

				JsonNode _taxStoneNode = node.path(TAX_STONE);
				modelItem.put(TAX_STONE, _taxStoneNode.asText());

				JsonNode _taxGoldNode = node.path(TAX_GOLD);
				modelItem.put(TAX_GOLD, _taxGoldNode.asText());

				JsonNode _timestampNode = node.path(TIMESTAMP);
				modelItem.put(TIMESTAMP, _timestampNode.asText());
				return modelItem;
			}
		});
	}
}
