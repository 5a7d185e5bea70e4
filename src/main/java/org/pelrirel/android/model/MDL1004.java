/*
 * Reads a login response: result.mobile_token becomes sessionId, and a non-empty error object sets
 * errorLogin with its message.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.pelrirel.android.utils.LogUtils;

public class MDL1004 extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("MDL1004");
    public boolean errorLogin;
    public String sessionId;
    public String errorMsg;

    @Override
    public void update(String data) {
        // Flags are reset each call so an earlier failure does not linger; sessionId is not reset
        // and keeps its last value when result is absent.
        errorLogin = false;
        errorMsg = null;
        final ObjectMapper mapper = new ObjectMapper();
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(data);
            JsonNode node = rootNode.get("result");
            if (null != node) {
                sessionId = node.path("mobile_token").asText();
            }
            if (rootNode.has("error") && rootNode.path("error").isObject()) {
                node = rootNode.path("error");
                // An empty error object counts as success; a missing message gives an empty
                // string.
                if (node.size() >= 1) {
                    errorLogin = true;
                    errorMsg = node.path("message").asText();
                }
            }

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
