/*
 * Reads the list of ongoing trainings together with the cost of finishing all of them at once and
 * an under-attack flag. update runs parseResult only when parseJson gives a node. Each training
 * becomes a ModelItem holding its id, type, count, timers and province as text, and its ready,
 * instant-available and pending states as Booleans, keyed by the matching constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class BarracksTrainings_1207_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("BarracksTrainings_Model");
	public static final String CURRENT_TRAININGS = "current_trainings";
	public static final String IS_UNDER_ATTACK = "is_under_attack";
	public static final String INSTANT_ALL_COST = "instant_all_cost";
	public static final String TRAINING_ID = "training_id";
	public static final String TYPE = "type";
	public static final String COUNT = "count";
	public static final String TIME_LEFT = "time_left";
	public static final String AUTO_MOBILIZATION_IN = "auto_mobilization_in";
	public static final String PROVINCE_NUMBER = "province_number";
	public static final String IS_READY = "is_ready";
	public static final String INSTANT_COST = "instant_cost";
	public static final String INSTANT_AVAILABLE = "instant_available";
	public static final String IS_PENDING = "is_pending";

	public List<ModelItem> currentTrainings;
	public String instantAllCost;
	public boolean isUnderAttack;

	@Override
	public void update(String response) {
		final JsonNode data = parseJson(response);
		if (data != null) {
			parseResult(data);
		}
	}

	private void parseResult(final JsonNode result) {
		// Cost and times keep the text the response sent; nothing here converts or checks them.
		instantAllCost = result.path(INSTANT_ALL_COST).asText();
		isUnderAttack = result.path(IS_UNDER_ATTACK).asBoolean();
		// Trainings
		currentTrainings = ParseUtils.parseJsonArray2MI(result, CURRENT_TRAININGS, new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode elementNode) {
				ModelItem modelItem = new ModelItem();
				modelItem.put(TRAINING_ID, elementNode.path(TRAINING_ID).asText());
				String type = elementNode.path(TYPE).asText();
				modelItem.put(TYPE, type);
				modelItem.put(COUNT,
						elementNode.path(COUNT).asText());
				modelItem.put(TIME_LEFT, elementNode.path(TIME_LEFT).asText());
				modelItem.put(AUTO_MOBILIZATION_IN, elementNode.path(AUTO_MOBILIZATION_IN).asText());
				modelItem.put(PROVINCE_NUMBER, elementNode.path(PROVINCE_NUMBER).asText());
				// Missing flags read as false, so an element lacking is_ready or is_pending looks
				// neither ready nor pending.
				modelItem.put(IS_READY, elementNode.path(IS_READY).asBoolean());
				modelItem.put(INSTANT_COST, elementNode.path(INSTANT_COST).asText());
				modelItem.put(INSTANT_AVAILABLE, elementNode.path(INSTANT_AVAILABLE).asBoolean());
				modelItem.put(IS_PENDING, elementNode.path(IS_PENDING).asBoolean());
				return modelItem;
			}
		});
	}

}
