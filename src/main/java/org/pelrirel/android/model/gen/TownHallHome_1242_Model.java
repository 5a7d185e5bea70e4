/*
 * Reads the town hall home response into a fortress status item, a construction count and a
 * province lock flag. update runs BaseModel.parseJson and, only on a non-null root, calls
 * parseResult, which overwrites all three public fields.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class TownHallHome_1242_Model extends BaseModel {

    public ModelItem fortressInfo;
    public static final String FORTRESS_INFO = "fortress_info";
    public static final String IS_FORTRESS_DESTROYED = "is_fortress_destroyed";
    public static final String REPAIR_COST = "repair_cost";
    public static final String CAN_REPAIR = "can_repair";
    public static final String CAN_MOVE_AND_REPAIR = "can_move_and_repair";
    public String constructionsNumber;
    public static final String CONSTRUCTIONS_NUMBER = "constructions_number";
    public boolean isProvinceLocked;
    public static final String IS_PROVINCE_LOCKED = "is_province_locked";

    private static final String TAG = LogUtils
            .makeLogTag("TownHallHome_Model");

    @Override
    public void update(String result) {
        JsonNode rootNode = parseJson(
                result);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        // A new item is made each time, so fortressInfo is non-null after any parse; if
        // fortress_info is missing, its flags read false and repair_cost reads as an empty string.
        this.fortressInfo = new ModelItem();
        JsonNode fortressInfoNode = rootNode.path(FORTRESS_INFO);
        this.fortressInfo.put(IS_FORTRESS_DESTROYED, fortressInfoNode.path(IS_FORTRESS_DESTROYED).asBoolean());
        this.fortressInfo.put(REPAIR_COST, fortressInfoNode.path(REPAIR_COST).asText());
        this.fortressInfo.put(CAN_REPAIR, fortressInfoNode.path(CAN_REPAIR).asBoolean());
        this.fortressInfo.put(CAN_MOVE_AND_REPAIR, fortressInfoNode.path(CAN_MOVE_AND_REPAIR).asBoolean());
        // Kept as text: a count of 3 is stored as "3", and a missing key as an empty string.
        this.constructionsNumber = rootNode.path(CONSTRUCTIONS_NUMBER).asText();
        this.isProvinceLocked = rootNode.path(IS_PROVINCE_LOCKED).asBoolean();
    }
}
