/*
 * Reads the alliance_members array of a JSON response into allianceMembers as ModelItem rows
 * carrying id, name and quota. update calls parseResult only when parseJson yields a node, so an
 * unparsable response leaves the previous list in place.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AllianceDiamondTreasurySetQuota_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceDiamondTreasurySetQuota_Model");

    public static final String ALLIANCE_MEMBERS = "alliance_members";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String QUOTA = "quota";

    public List<ModelItem> allianceMembers;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        allianceMembers = ParseUtils.parseJsonArray2MI(result, ALLIANCE_MEMBERS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                // Each row keeps the three values as text. A numeric quota such as 10 becomes
                // "10", and an absent one becomes an empty string.
                ModelItem _item = new ModelItem();
                _item.put(ID, elementNode.path(ID).asText());
                _item.put(NAME, elementNode.path(NAME).asText());
                _item.put(QUOTA, elementNode.path(QUOTA).asText());
                return _item;
            }
        });
    }
}
