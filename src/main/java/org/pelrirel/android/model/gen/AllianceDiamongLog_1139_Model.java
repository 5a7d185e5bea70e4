/*
 * Builds the log list from the log array of a JSON response, one ModelItem per entry with player
 * name, quantity, donation flag and date. update only calls parseResult when parseJson returns a
 * node, so a failed parse keeps the old list.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceDiamongLog_1139_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceDiamongLog_1139_Model");

    public static final String LOG = "log";
    public static final String PLAYER_NAME = "player_name";
    public static final String QUANTITY = "quantity";
    public static final String IS_DONATION = "is_donation";
    public static final String DATE = "date";

    public List<ModelItem> log;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        log = ParseUtils.parseJsonArray2MI(result, LOG, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                ModelItem _item = new ModelItem();
                _item.put(PLAYER_NAME, elementNode.path(PLAYER_NAME).asText());
                _item.put(QUANTITY, elementNode.path(QUANTITY).asText());
                // is_donation is put as a boolean rather than text, unlike the other entry values.
                // It is false when the key is missing; the text "true" or a non-zero number gives
                // true.
                _item.put(IS_DONATION, elementNode.path(IS_DONATION).asBoolean());
                // date is kept as the raw text from the response, with no conversion.
                _item.put(DATE, elementNode.path(DATE).asText());
                return _item;
            }
        });
    }
}
