/*
 * Parses an imperial transport response into a list of ModelItems from the imperial_transport
 * array. Each item holds a province's identifiers, its wood, iron and stone amounts, its capacity
 * and its supply wagons. update calls parseResult only when the inherited parseJson returns a
 * node, so the list from an earlier update survives a failed parse.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class DepotStationImperialTransport_1282_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("DepotStationImperialTransport_1282_Model");

	public static final String IMPERIAL_TRANSPORT = "imperial_transport";
	public static final String PROVINCE_ID = "province_id";
	public static final String PROVINCE_NUM = "province_num";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String CAPACITY = "capacity";
	public static final String SUPPLY_WAGONS = "supply_wagons";

	public List<ModelItem> imperialTransport;

	@Override
	public void update(String json) {
		JsonNode response = parseJson(json);
		if (response != null) {
			parseResult(response);
		}
	}

	private void parseResult(JsonNode result) {
		imperialTransport = ParseUtils.parseJsonArray2MI(result, IMPERIAL_TRANSPORT, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode item) {
				// Unlike the colonial transport item, there is no gold entry; every value is text,
				// and a missing key gives empty text.
				ModelItem modelItem = new ModelItem();
				modelItem.put(PROVINCE_ID, item.path(PROVINCE_ID).asText());
				modelItem.put(PROVINCE_NUM, item.path(PROVINCE_NUM).asText());
				modelItem.put(WOOD, item.path(WOOD).asText());
				modelItem.put(IRON, item.path(IRON).asText());
				modelItem.put(STONE, item.path(STONE).asText());
				modelItem.put(CAPACITY, item.path(CAPACITY).asText());
				modelItem.put(SUPPLY_WAGONS, item.path(SUPPLY_WAGONS).asText());

				return modelItem;
			}
		});
	}
}
