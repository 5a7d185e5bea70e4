/*
 * Reads an army listing from JSON: update parses the string and, when parseJson returns a node,
 * parseResult turns the army array into a list of ModelItem rows. Each row holds a unit type and a
 * unit count, both kept as text.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MoveArmyCurrent_1183_Model extends BaseModel
{
	private static final String TAG = LogUtils
			.makeLogTag("MoveArmyCurrent_1183_Model");

	public static final String ARMY = "army";
	public static final String UNIT_COUNT = "unit_count";
	public static final String UNIT_TYPE = "unit_type";

	public List<ModelItem> army;

	@Override
	public void update(String data)
	{
		JsonNode RootNode = parseJson(data);
		if (RootNode != null) parseResult(RootNode);
	}

	private void parseResult(JsonNode data)
	{
		// A null parse skips this, so army keeps its previous list.
		this.army = ParseUtils.parseJsonArray2MI(data, ARMY,
				new ParseUtils.MINodeParser()
				{
					@Override
					public ModelItem parseNode(JsonNode elementNode)
					{
						ModelItem mi = new ModelItem();
						mi.put(UNIT_TYPE, elementNode.path(UNIT_TYPE).asText());
						mi.put(UNIT_COUNT, elementNode.path(UNIT_COUNT).asText());
						return mi;
					}
				});
	}
}
