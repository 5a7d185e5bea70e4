/*
 * Reads the news array of a JSON response into a list of ModelItems, each holding title, timestamp
 * and content as text. The list is replaced only when parseJson yields a root node; otherwise it
 * keeps its previous value.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class NewsArchived_1054_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("NewsArchived_1054_Model");
    public List<ModelItem> news;

    public static final String TITLE = "title";
    public static final String TIMESTAMP = "timestamp";
    public static final String CONTENT = "content";

    public static final String NEWS = "news";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // Each element is read through path, so an entry lacking one of the three keys still
        // yields an item, with an empty string for that key; a numeric timestamp such as 1700 is
        // kept as the text "1700".
        news = ParseUtils.parseJsonArray2MI(rootNode, NEWS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode node) {
                ModelItem modelItem = new ModelItem();
                modelItem.put(TITLE, node.path(TITLE).asText());
                modelItem.put(TIMESTAMP, node.path(TIMESTAMP).asText());
                modelItem.put(CONTENT, node.path(CONTENT).asText());

                return modelItem;
            }
        });
    }
}
