/*
 * Parses a message-summary response into a list of ModelItem entries, each holding type, last
 * message date and read flag, all taken from result.messages.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MDL1086 extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("MDL1086");
    private static final String MESSAGES = "messages";
    /**
     * These public keys are both the JSON field names and the ModelItem keys, so entries can be
     * looked up with the same constants.
     */
    public static final String TYPE = "type";
    public static final String LAST_MSG_DATE = "last_msg_date";
    public static final String LAST_MSG_IS_READ = "last_msg_is_read";
    public List<ModelItem> messages;

    @Override
    public void update(String data) {
        final ObjectMapper mapper = new ObjectMapper();
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(data);
            JsonNode result = rootNode.get("result");
            // Without result, messages keeps its previous list, or stays null before the first
            // successful update.
            if (null != result) {
                parseMessages(result);
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void parseMessages(JsonNode result) {
        // parseSingleMessage is handed to ParseUtils as the node parser; the list returned
        // replaces messages wholesale.
        messages = ParseUtils.parseJsonArray2MI(result, MESSAGES, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                return parseSingleMessage(elementNode);
            }
        });
    }

    private ModelItem parseSingleMessage(JsonNode node) {
        ModelItem info = new ModelItem(3);
        String type = node.path(TYPE).asText();
        info.put(TYPE, type);
        String date = node.path(LAST_MSG_DATE).asText();
        info.put(LAST_MSG_DATE, date);
        // A missing field gives false, and missing type or date give empty strings.
        boolean status = node.path(LAST_MSG_IS_READ).asBoolean();
        info.put(LAST_MSG_IS_READ, status);
        return info;
    }
}
