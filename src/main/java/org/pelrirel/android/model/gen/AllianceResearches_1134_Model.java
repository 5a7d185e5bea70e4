/*
 * Reads the alliance research screen: four resource totals the alliance has on hand and one
 * ModelItem per research with its costs, level, timing and progress. update parses the text via
 * BaseModel and only a non-null tree reaches parseResult, which sets the totals and then replaces
 * the researches list. Row values are strings except can_research and in_progress, which are
 * Booleans.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

/**
 * Models the alliance research data (action 1134)
 */
public class AllianceResearches_1134_Model extends BaseModel{

	/**
	 * Resource totals are kept as text, so comparing them with a research's wood, iron, stone and
	 * gold costs needs numeric parsing first, for example "1500" against "1200".
	 */
	public String availableWood;
	public String availableIron;
	public String availableStone;
	public String availableGold;
	public List<ModelItem> researches;

	private static final String TAG = LogUtils.makeLogTag("AllianceResearches_1134_Model");
	
	public static final String AVAILABLE_WOOD = "available_wood";
	public static final String AVAILABLE_IRON = "available_iron";
	public static final String AVAILABLE_STONE = "available_stone";
	public static final String AVAILABLE_GOLD = "available_gold";
	public static final String RESEARCHES = "researches";
	public static final String ID = "id";
	public static final String CAN_RESEARCH = "can_research";
	public static final String LEVEL = "level";
	public static final String TIME_LEFT = "time_left";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD = "gold";
	public static final String IN_PROGRESS = "in_progress";
	public static final String PERCENTAGE = "percentage";
	public static final String DESCRIPTION = "description";
	
	@Override
	public void update(String jsonData) {
		JsonNode result = parseJson(jsonData);
        if (result != null) {
            parseResult(result);
        }
		
	}

	private void parseResult(JsonNode result) {
		
		availableWood = result.path(AVAILABLE_WOOD).asText();
		availableIron = result.path(AVAILABLE_IRON).asText();
		availableStone = result.path(AVAILABLE_STONE).asText();
		availableGold = result.path(AVAILABLE_GOLD).asText();

		researches = ParseUtils.parseJsonArray2MI(result, RESEARCHES,
				new ParseUtils.MINodeParser() {
					@Override
					public ModelItem parseNode(JsonNode elementNode) {
						ModelItem mi = new ModelItem();
						mi.put(ID, elementNode.path(ID)
								.asText());
						// can_research is false both when the reply says so and when the key is
						// absent, because asBoolean falls back to false.
						mi.put(CAN_RESEARCH, elementNode
								.path(CAN_RESEARCH).asBoolean());
						mi.put(LEVEL,
								elementNode.path(LEVEL).asText());
						// time_left is copied as text with no unit conversion.
						mi.put(TIME_LEFT,
								elementNode.path(TIME_LEFT).asText());
						mi.put(WOOD,
								elementNode.path(WOOD).asText());
						mi.put(IRON, elementNode.path(IRON)
								.asText());
						mi.put(STONE, elementNode.path(STONE)
								.asText());
						mi.put(GOLD, elementNode.path(GOLD)
								.asText());
						mi.put(IN_PROGRESS, elementNode.path(IN_PROGRESS)
								.asBoolean());
						// percentage is a string such as "45"; a JSON null here would become the
						// text "null".
						mi.put(PERCENTAGE, elementNode.path(PERCENTAGE)
								.asText());
						mi.put(DESCRIPTION, elementNode.path(DESCRIPTION)
								.asText());
						return mi;
					}
				});
	}

}
