/*
 * Reads a wonder details response: the owner, own level, resource type, upgrade cost and upgrade
 * flag from the root, plus a top_five list of ranking entries. update runs BaseModel.parseJson and
 * calls parseResult only when it returns a node; otherwise the earlier values stay.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class WonderDetails_1316_Model extends BaseModel {

    public String owner;
    public static final String OWNER = "owner";
    public String ownLevel;
    public static final String OWN_LEVEL = "own_level";
    public String resourceType;
    public static final String RESOURCE_TYPE = "resource_type";
    public String upgradeCost;
    public static final String UPGRADE_COST = "upgrade_cost";
    public boolean canUpgrade;
    public static final String CAN_UPGRADE = "can_upgrade";
    public List<ModelItem> topFive;
    public static final String TOP_FIVE = "top_five";
    public static final String LEVEL = "level";
    public static final String IS_ACTIVE = "is_active";

    private static final String TAG = LogUtils
            .makeLogTag("WonderDetails_1316_Model");

    @Override
    public void update(String result) {
        JsonNode rootNode = parseJson(
                result);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        // Scalar values are read with asText, so numbers come back as strings such as "12" and
        // missing keys as empty strings; canUpgrade is false when absent.
        this.owner = rootNode.path(OWNER).asText();
        this.ownLevel = rootNode.path(OWN_LEVEL).asText();
        this.resourceType = rootNode.path(RESOURCE_TYPE).asText();
        this.upgradeCost = rootNode.path(UPGRADE_COST).asText();
        this.canUpgrade = rootNode.path(CAN_UPGRADE).asBoolean();
        // This code does not cap the list at five entries; it stores whatever list
        // parseJsonArray2MI returns.
        this.topFive = ParseUtils.parseJsonArray2MI(rootNode, TOP_FIVE,
                new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                ModelItem item = new ModelItem();
                // Entries reuse OWNER and LEVEL as keys within each list item, and IS_ACTIVE is
                // the only boolean in them.
                item.put(OWNER, elementNode.path(OWNER).asText());
                item.put(LEVEL, elementNode.path(LEVEL)
                        .asText());
                item.put(IS_ACTIVE, elementNode.path(IS_ACTIVE).asBoolean());
                return item;
            }
        }
        );
    }
}
