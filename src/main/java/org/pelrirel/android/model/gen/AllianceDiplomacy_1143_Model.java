/*
 * Reads the diplomacy array of a JSON response into ModelItem rows holding an alliance id, an
 * alliance name and a standing. update reaches parseResult only for a non-null parse result, so
 * the field keeps its previous list otherwise.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceDiplomacy_1143_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceDiplomacy_1143_Model");

    public static final String DIPLOMACY = "diplomacy";
    public static final String ALLIANCE_ID = "alliance_id";
    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String STANDING = "standing";

    public List<ModelItem> diplomacy;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        diplomacy = ParseUtils.parseJsonArray2MI(result, DIPLOMACY, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                // All three values are stored as text. A missing key gives an empty string, and a
                // numeric id such as 7 gives "7".
                ModelItem _item = new ModelItem();
                _item.put(ALLIANCE_ID, elementNode.path(ALLIANCE_ID).asText());
                _item.put(ALLIANCE_NAME, elementNode.path(ALLIANCE_NAME).asText());
                _item.put(STANDING, elementNode.path(STANDING).asText());
                return _item;
            }
        });
    }
}
