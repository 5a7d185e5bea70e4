/*
 * Reads the reply that lists one alliance member's unit trainings, keeping the player name from
 * the top level and one ModelItem row per entry of the trainings array. As in the other models, a
 * null parse from BaseModel skips parseResult and leaves both fields as they were.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceMemeberOptionsTrainings_1449_Model extends BaseModel{

    public List<ModelItem> trainings;
    public String playerName;

    private static final String TAG = LogUtils.makeLogTag("AllianceMemeberOptionsTrainings_1449_Model");

    public static final String PLAYER_NAME = "player_name";
    public static final String PROVINCE = "province";
    public static final String UNIT_TYPE = "unit_type";
    public static final String UNIT_COUNT = "unit_count";
    public static final String STATUS = "status";
    public static final String TRAININGS = "trainings";

    @Override
    public void update(String jsonData) {
        JsonNode result = parseJson(jsonData);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        // Taken from the top level of the reply; the training rows carry no player name of their
        // own.
        playerName = result.path(PLAYER_NAME).asText();
        trainings = ParseUtils.parseJsonArray2MI(result,TRAININGS,new ParseUtils.MINodeParser() {

            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                ModelItem mi = new ModelItem();

                mi.put(PROVINCE, elementNode.path(PROVINCE).asText());
                mi.put(UNIT_TYPE, elementNode.path(UNIT_TYPE).asText());
                // unit_count is kept as text, so a count of 250 is stored as "250" and must be
                // parsed by the reader before any arithmetic.
                mi.put(UNIT_COUNT, elementNode.path(UNIT_COUNT).asText());
                mi.put(STATUS, elementNode.path(STATUS).asText());

                return mi;
            }
        });
    }
}
