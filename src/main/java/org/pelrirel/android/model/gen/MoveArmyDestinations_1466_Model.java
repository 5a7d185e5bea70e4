/*
 * Reads two destination lists from JSON, provinces and colonies, each into a list of ModelItem
 * rows. update hands the root node to parseResult only when parseJson returns one, and parseResult
 * fills provinces first, then colonies. Rows in both lists use the same three text keys (name,
 * number and free garrison), so callers can read either list with the same constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MoveArmyDestinations_1466_Model extends BaseModel
{
	private static final String TAG = LogUtils
			.makeLogTag("MoveArmyDestinations_1466_Model");

	public static final String COLONIES = "colonies";
	public static final String FREE_GARRISON = "free_garrison";
	public static final String NAME = "name";
	public static final String NUMBER = "number";
	public static final String PROVINCES = "provinces";

	public List<ModelItem> colonies;
	public List<ModelItem> provinces;

	@Override
	public void update(String data)
	{
		JsonNode RootNode = parseJson(data);
		if (RootNode != null) parseResult(RootNode);
	}

	private void parseResult(JsonNode data)
	{
		// number and free_garrison are stored as text, so a value like 5 arrives as "5" and must
		// be parsed before any arithmetic.
		this.provinces = ParseUtils.parseJsonArray2MI(data, PROVINCES,
				new ParseUtils.MINodeParser()
				{
					@Override
					public ModelItem parseNode(JsonNode elementNode)
					{
						ModelItem mi = new ModelItem();
						mi.put(NAME, elementNode.path(NAME).asText());
						mi.put(NUMBER, elementNode.path(NUMBER).asText());
						mi.put(FREE_GARRISON, elementNode.path(FREE_GARRISON).asText());
						return mi;
					}
				});
		// The colony parser is a separate anonymous instance with the same body as the province
		// one, so changing one list's keys does not change the other's.
		this.colonies = ParseUtils.parseJsonArray2MI(data, COLONIES,
				new ParseUtils.MINodeParser()
				{
					@Override
					public ModelItem parseNode(JsonNode elementNode)
					{
						ModelItem mi = new ModelItem();
						mi.put(NAME, elementNode.path(NAME).asText());
						mi.put(NUMBER, elementNode.path(NUMBER).asText());
						mi.put(FREE_GARRISON, elementNode.path(FREE_GARRISON).asText());
						return mi;
					}
				});
	}
}
