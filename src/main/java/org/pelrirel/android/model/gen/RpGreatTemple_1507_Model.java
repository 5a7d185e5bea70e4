/*
 * Holds four resource amounts, wood, iron, stone and gold, read as text from the root of a JSON
 * response. update fills the fields only when parseJson yields a root node. A missing key leaves
 * that field as an empty string, while a null root leaves all four fields untouched.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class RpGreatTemple_1507_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("RpGreatTemple_1507_Model");
	
	public String wood;
	public String iron;
	public String stone;
	public String gold;

	@Override
	public void update(String json) {
		JsonNode result = parseJson(json);
		if (result != null) {
			parseResult(result);
		}
	}

	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD = "gold";

	private void parseResult(JsonNode result) {
		wood = result.path(WOOD).asText();
		iron = result.path(IRON).asText();
		stone = result.path(STONE).asText();
		gold = result.path(GOLD).asText();
	}
}
