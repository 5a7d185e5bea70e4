/*
 * Reads the "alliances" array of a JSON response into a list of ModelItems holding each alliance's
 * name, member count and points as text. The list is replaced only when the inherited parseJson
 * returns a node.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class RankingsSearchAlliance_1116_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("RankingsSearchAlliance_1116_Model");
    public static final String ALLIANCES = "alliances";
    public static final String ALLIANCE_NAME = "alliance_name";
    public static final String ALLIANCE_MEMBER_COUNT = "alliance_member_count";
    public static final String ALLIANCE_POINTS = "alliance_points";

    public List<ModelItem> alliances;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        // The callback turns one array element into one ModelItem; counts and points keep their
        // text form, so 15 becomes "15".
        alliances = ParseUtils.parseJsonArray2MI(rootNode, ALLIANCES, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode e) {
                ModelItem mi = new ModelItem();
                mi.put(ALLIANCE_NAME, e.path(ALLIANCE_NAME).asText());
                mi.put(ALLIANCE_MEMBER_COUNT, e.path(ALLIANCE_MEMBER_COUNT).asText());
                mi.put(ALLIANCE_POINTS, e.path(ALLIANCE_POINTS).asText());
                return mi;
            }
        });
    }
}
