/*
 * Turns a JSON response into a list of provinces, each holding its id, number and a nested list of
 * queued construction entries. update parses the raw string with BaseModel.parseJson and, only
 * when that yields a node, hands it to parseResult, which replaces provinces as a whole. Each
 * province and each queue entry is a ModelItem keyed by the same constants used to read the JSON,
 * so callers read values back with those constants.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class TownHallAllBuildings_1255_Model extends BaseModel {

    /**
     * Replaced on each successful update; it keeps its previous value, null before the first
     * parse, when parseJson returns null.
     */
    public List<ModelItem> provinces;
    public static final String PROVINCES = "provinces";
    public static final String PROVINCE_ID = "province_id";
    public static final String PROVINCE_NUM = "province_num";
    public static final String QUEUE = "queue";
    public static final String ID = "id";
    public static final String LEVEL = "level";
    public static final String IN_CONSTRUCTION = "in_construction";
    public static final String TIME_LEFT = "time_left";
    public static final String DIAMONDS_COST = "diamonds_cost";
    public static final String REFUND_WOOD = "refund_wood";
    public static final String REFUND_IRON = "refund_iron";
    public static final String REFUND_STONE = "refund_stone";
    public static final String REFUND_GOLD = "refund_gold";

    private static final String TAG = LogUtils
            .makeLogTag("TownHallAllBuildings_1255_Model");

    @Override
    public void update(String result) {
        JsonNode rootNode = parseJson(
                result);
        // A null root leaves the field as it was rather than clearing it.
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        provinces = ParseUtils.parseJsonArray2MI(rootNode, PROVINCES,
                new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                ModelItem item = new ModelItem();
                // path never returns null: a missing key gives a missing node whose asText is an
                // empty string, so an absent province_id is stored as "" rather than skipped.
                item.put(PROVINCE_ID, elementNode.path(PROVINCE_ID)
                        .asText());
                item.put(PROVINCE_NUM, elementNode.path(PROVINCE_NUM)
                        .asText());
                // The nested list is stored inside the province item under QUEUE. The inner parser
                // declares its own elementNode and item, which hide the outer ones, so each queue
                // entry is a fresh ModelItem and the province item only gains this list through
                // this put.
                item.put(QUEUE, ParseUtils.parseJsonArray2MI(elementNode, QUEUE,
                        new ParseUtils.MINodeParser() {

                            @Override
                            public ModelItem parseNode(JsonNode elementNode) {
                                ModelItem item = new ModelItem();
                                item.put(ID, elementNode.path(ID).asText());
                                item.put(LEVEL, elementNode.path(LEVEL).asText());
                                // Only in_construction is kept as a boolean, and a missing key
                                // reads as false; numeric fields such as time_left stay text, so
                                // 120 in the JSON is stored as "120".
                                item.put(IN_CONSTRUCTION, elementNode.path(
                                        IN_CONSTRUCTION).asBoolean());
                                item.put(TIME_LEFT, elementNode.path(TIME_LEFT)
                                        .asText());
                                item.put(DIAMONDS_COST, elementNode.path(
                                        DIAMONDS_COST).asText());
                                item.put(REFUND_WOOD, elementNode.path(
                                        REFUND_WOOD).asText());
                                item.put(REFUND_IRON, elementNode.path(
                                        REFUND_IRON).asText());
                                item.put(REFUND_STONE, elementNode.path(
                                        REFUND_STONE).asText());
                                item.put(REFUND_GOLD, elementNode.path(
                                        REFUND_GOLD).asText());
                                return item;
                            }

                        }
                        ));
                return item;
            }
        });
    }
}
