/*
 * Reads the news array of a JSON response into a list of ModelItems holding title, timestamp and
 * content as text plus an is_read flag. The list is replaced only when parseJson yields a root
 * node, so a failed parse leaves the earlier list in place.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class NewsCurrent_1053_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("NewsCurrent_1053_Model");
    public List<ModelItem> news;

    public static final String TITLE = "title";
    public static final String TIMESTAMP = "timestamp";
    public static final String CONTENT = "content";
    public static final String IS_READ = "is_read";

    public static final String NEWS = "news";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // Missing text keys become empty strings through path and asText, so every array element
        // produces an item.
        news = ParseUtils.parseJsonArray2MI(rootNode, NEWS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode node) {
                ModelItem modelItem = new ModelItem();
                modelItem.put(TITLE, node.path(TITLE).asText());
                modelItem.put(TIMESTAMP, node.path(TIMESTAMP).asText());
                modelItem.put(CONTENT, node.path(CONTENT).asText());
                // Unlike the other three keys this stores a boolean, not text, so readers must not
                // expect a string under IS_READ; a missing or non-"true" text value stores false.
                modelItem.put(IS_READ, node.path(IS_READ).asBoolean());

                return modelItem;
            }
        });
    }
}
