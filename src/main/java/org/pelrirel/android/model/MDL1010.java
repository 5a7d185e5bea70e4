/*
 * Reads a registration response, setting errorRegister and errorMsg when the top-level error
 * object has at least one field.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.pelrirel.android.utils.LogUtils;

public class MDL1010 extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("MDL1010");
    public boolean errorRegister;
    public String errorMsg;

    @Override
    public void update(String data) {
        // Reset first, so a call whose response carries no error reports success even after an
        // earlier failure.
        errorRegister = false;
        errorMsg = null;
        final ObjectMapper mapper = new ObjectMapper();
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(data);
            JsonNode node = rootNode.get("result");
            // Checking isObject skips an error given as null, a string or an array; a missing
            // message yields an empty string.
            if (rootNode.has("error") && rootNode.path("error").isObject()) {
                node = rootNode.path("error");
                if (node.size() >= 1) {
                    errorRegister = true;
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
