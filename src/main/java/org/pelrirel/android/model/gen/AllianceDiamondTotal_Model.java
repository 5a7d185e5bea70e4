/*
 * Converts the total array of a JSON response into a list of ModelItem rows, one per player,
 * holding player, donated and drawn. update runs parseResult only on a non-null parse, so total
 * keeps its earlier list when the content cannot be parsed.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceDiamondTotal_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceDiamondTotal_Model");

    public static final String TOTAL = "total";
    public static final String PLAYER = "player";
    public static final String DONATED = "donated";
    public static final String DRAWN = "drawn";

    public List<ModelItem> total;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        total = ParseUtils.parseJsonArray2MI(result, TOTAL, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                // Every value is stored as text: a number like 250 is stored as "250", and a
                // missing key as an empty string.
                ModelItem _item = new ModelItem();
                _item.put(PLAYER, elementNode.path(PLAYER).asText());
                _item.put(DONATED, elementNode.path(DONATED).asText());
                _item.put(DRAWN, elementNode.path(DRAWN).asText());
                return _item;
            }
        });
    }
}
