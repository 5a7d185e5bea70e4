/*
 * Reads a wonder list response into one list of per-wonder items. update parses the string with
 * BaseModel.parseJson and, only when a root comes back, replaces wonders with the new list built
 * by parseResult.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class WonderList_1315_Model extends BaseModel {

    public List<ModelItem> wonders;
    public static final String WONDERS = "wonders";
    public static final String WONDER_TYPE = "wonder_type";
    public static final String OWN_LEVEL = "own_level";
    public static final String CURRENT_BEST_LEVEL = "current_best_level";
    public static final String IS_OWNED = "is_owned";

    private static final String TAG = LogUtils
            .makeLogTag("WonderList_1315_Model");

    @Override
    public void update(String result) {
        JsonNode rootNode = parseJson(
                result);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        this.wonders = ParseUtils.parseJsonArray2MI(rootNode, WONDERS,
                new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                ModelItem item = new ModelItem();
                // wonder_type and both levels stay text, so a level of 4 is stored as "4" and a
                // missing key as an empty string.
                item.put(WONDER_TYPE, elementNode.path(WONDER_TYPE).asText());
                item.put(OWN_LEVEL, elementNode.path(OWN_LEVEL)
                        .asText());
                item.put(CURRENT_BEST_LEVEL, elementNode.path(CURRENT_BEST_LEVEL).asText());
                // is_owned is the only boolean; asBoolean gives false when the key is missing, so
                // an entry without it reads as not owned.
                item.put(IS_OWNED, elementNode.path(IS_OWNED).asBoolean());
                return item;
            }
        }
        );
    }
}
