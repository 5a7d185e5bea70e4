/*
 * Parses a temple chest response into scalar flags and text values, a three-entry cost map, a list
 * of pack holder options and two nested objects for the chosen gift and the opened chest. update
 * calls the base parser, and parseResult assigns every public field in turn. Nested objects are
 * read with path, so a missing object still yields a fresh ModelItem whose entries are empty
 * strings or false. The list goes through ParseUtils with an anonymous parser that builds each
 * element.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class TempleChests_1295_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("TempleChests_Model");

	public boolean isNextChestAvailable;
	public boolean isBonusStep;
	public String happinessBonus;
	public String currentCategory;
	public String chestCategory;
	public boolean isUnderAttack;
	public boolean isInTutorial;
	public String templeLevel;
	public List<ModelItem> packHolderOptions;
	public ModelItem packCategoriesCost;
	public ModelItem choosedGift;
	public ModelItem openedChest;

	public static final String IS_NEXT_CHEST_AVAILABLE = "is_next_chest_available";
	public static final String IS_BONUS_STEP = "is_bonus_step";
	public static final String TEMPLE_LEVEL = "temple_level";
	public static final String HAPPINESS_BONUS = "happiness_bonus";
	public static final String CURRENT_CATEGORY = "current_category";
	public static final String CHEST_CATEGORY = "chest_category";
	public static final String IS_UNDER_ATTACK = "is_under_attack";
	public static final String IS_IN_TUTORIAL = "is_in_tutorial";
	public static final String PACK_HOLDER_OPTIONS = "pack_holder_options";
	public static final String IMG = "img";
	public static final String LABEL_PORTION_1 = "label_portion_1";
	public static final String LABEL_PORTION_2 = "label_portion_2";
	public static final String QUANTITY = "quantity";
	public static final String OPTION = "option";
	public static final String CHANGE_BTN_LABEL = "change_btn_label";
	public static final String CATEGORY = "category";
	public static final String PACK_CATEGORIES_COST = "pack_categories_cost";
	public static final String NUM_1 = "1";
	public static final String NUM_2 = "2";
	public static final String NUM_3 = "3";
	public static final String CHOOSED_GIFT = "choosed_gift";
	public static final String TYPE = "type";
	public static final String AMOUNT = "amount";
	public static final String OPENED_CHEST = "opened_chest";
	public static final String VALUE = "value";
	public static final String IS_EMPTY = "is_empty";
	public static final String REWARD_TYPE = "reward_type";
	public static final String CHEST_POSITION = "chest_position";

	public TempleChests_1295_Model() {}

	@Override
	public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
	}

	private void parseResult(JsonNode resultNode) {
		// Booleans default to false when their key is missing, so an absent is_under_attack or
		// is_in_tutorial reads as not set.
		isNextChestAvailable = resultNode.path(IS_NEXT_CHEST_AVAILABLE).asBoolean();
		isBonusStep = resultNode.path(IS_BONUS_STEP).asBoolean();
		templeLevel = resultNode.path(TEMPLE_LEVEL).asText();
		happinessBonus = resultNode.path(HAPPINESS_BONUS).asText();
		currentCategory = resultNode.path(CURRENT_CATEGORY).asText();
		chestCategory = resultNode.path(CHEST_CATEGORY).asText();
		isUnderAttack = resultNode.path(IS_UNDER_ATTACK).asBoolean();
		isInTutorial = resultNode.path(IS_IN_TUTORIAL).asBoolean();
		// A new ModelItem replaces the previous one on each parse rather than being updated, so
		// references kept from an earlier update still see the old values.
		packCategoriesCost = new ModelItem();
		// path returns a missing node instead of null when pack_categories_cost is absent, so the
		// three reads below still run and store empty strings.
		JsonNode packCategoriesCostNode = resultNode.path(PACK_CATEGORIES_COST);
		// The keys "1", "2" and "3" are read and stored under the same literal names; a cost of 50
		// under "2" ends up as the entry "2" with value "50".
		packCategoriesCost.put(NUM_1, packCategoriesCostNode.path(NUM_1).asText());
		packCategoriesCost.put(NUM_2, packCategoriesCostNode.path(NUM_2).asText());
		packCategoriesCost.put(NUM_3, packCategoriesCostNode.path(NUM_3).asText());
		// Each option becomes a ModelItem of seven text entries; numbers such as quantity are kept
		// in their string form.
		packHolderOptions = ParseUtils.parseJsonArray2MI(resultNode, PACK_HOLDER_OPTIONS,
				new ParseUtils.MINodeParser() {

					@Override
					public ModelItem parseNode(JsonNode arrayNode) {
						ModelItem mi = new ModelItem();
						mi.put(IMG, arrayNode.path(IMG).asText());
						mi.put(LABEL_PORTION_1, arrayNode.path(LABEL_PORTION_1).asText());
						mi.put(LABEL_PORTION_2, arrayNode.path(LABEL_PORTION_2).asText());
						mi.put(QUANTITY, arrayNode.path(QUANTITY).asText());
						mi.put(OPTION, arrayNode.path(OPTION).asText());
						mi.put(CHANGE_BTN_LABEL, arrayNode.path(CHANGE_BTN_LABEL).asText());
						mi.put(CATEGORY, arrayNode.path(CATEGORY).asText());
						return mi;
					}
				});
		// choosed_gift holds a type and an amount, both as text; an absent object leaves both
		// entries empty.
		choosedGift = new ModelItem();
		JsonNode choosedGiftNode = resultNode.path(CHOOSED_GIFT);
		choosedGift.put(TYPE, choosedGiftNode.path(TYPE).asText());
		choosedGift.put(AMOUNT, choosedGiftNode.path(AMOUNT).asText());
		// opened_chest mixes one boolean, is_empty, with three text entries; is_empty defaults to
		// false when missing, so a missing object looks like a non-empty chest with empty text
		// values.
		openedChest = new ModelItem();
		JsonNode openedChestNode = resultNode.path(OPENED_CHEST);
		openedChest.put(IS_EMPTY, openedChestNode.path(IS_EMPTY).asBoolean());
		openedChest.put(VALUE, openedChestNode.path(VALUE).asText());
		openedChest.put(REWARD_TYPE, openedChestNode.path(REWARD_TYPE).asText());
		openedChest.put(CHEST_POSITION, openedChestNode.path(CHEST_POSITION).asText());

	}

}
