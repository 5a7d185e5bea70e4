/*
 * Saves every field of the response's result object to shared preferences under the field's own
 * key. Each value is stored as its JSON text. Keys missing from a response keep their stored
 * values, and a response without result writes nothing. Parse errors are printed and swallowed.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.SharedPreferencesUtils;

public class UpdatesModel extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("UpdatesModel");
    @Override
    public void update(String json) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            JsonNode jsonNode = objectMapper.readTree(json).get("result");
            if (jsonNode != null) {
                Iterator<Map.Entry<String, JsonNode>> iterator = jsonNode.fields();
                while (iterator.hasNext()) {
                    Map.Entry<String, JsonNode> configVersionProperty = iterator.next();
                    // toString keeps the JSON form, so the string v2 is saved with its quotes as
                    // "v2", while the number 3 is saved as 3.
                    SharedPreferencesUtils.setString(configVersionProperty.getKey(),
                            configVersionProperty.getValue().toString());
                }
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
