/*
 * Reads the town hall buildings response: three status flags, the current construction queue, the
 * buildable constructions with their costs, requirements and shortage flags, the available
 * resource totals, and a reduce flag. update calls BaseModel.parseJson and, only on a non-null
 * root, runs parseResult, which overwrites every public field in one pass. Lists and nested
 * objects are held as ModelItem maps keyed by the same constants used to read the JSON, so shared
 * keys such as ID, LEVEL and WOOD mean different things depending on which item they sit in.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class TownHallBuildings_1243_Model extends BaseModel {

    public boolean isFortressDestroyed;
    public static final String IS_FORTRESS_DESTROYED = "is_fortress_destroyed";
    public boolean isUnderAttack;
    public static final String IS_UNDER_ATTACK = "is_under_attack";
    public boolean queueOperationsAvailable;
    public static final String QUEUE_OPERATIONS_AVAILABLE = "queue_operations_available";
    public List<ModelItem> queue;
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
    /**
     * Each entry also holds a REQUIREMENTS list and an INSUFFICIENT_RESOURCES ModelItem of four
     * booleans, so the values in these items are not all strings.
     */
    public List<ModelItem> constructions;
    public static final String CONSTRUCTIONS = "constructions";
    public static final String ALLIANCE_LEVEL = "alliance_level";
    public static final String IS_AVAILABLE = "is_available";
    public static final String DESCRIPTION = "description";
    /**
     * WOOD, IRON, STONE and GOLD serve twice: as cost keys on a construction item and as flag keys
     * inside its insufficient_resources item.
     */
    public static final String WOOD = "wood";
    public static final String CURRENT_CAPACITY = "current_capacity";
    public static final String NEXT_LEVEL_CAPACITY = "next_level_capacity";
    public static final String BUILD_TIME = "build_time";
    public static final String REQUIREMENTS = "requirements";
    public static final String IS_MAX_LEVEL = "is_max_level";
    public static final String IS_TRANSPORT_AVAILABLE = "is_transport_available";
    public static final String INSUFFICIENT_RESOURCES = "insufficient_resources";
    public static final String IRON = "iron";
    public static final String STONE = "stone";
    public static final String GOLD = "gold";
    /**
     * Built fresh on each parse, so it is non-null after a successful update even if the response
     * lacks resources; its values are then empty strings.
     */
    public ModelItem resources;
    public static final String RESOURCES = "resources";
    public static final String AVAILABLE_WOOD = "available_wood";
    public static final String AVAILABLE_IRON = "available_iron";
    public static final String AVAILABLE_STONE = "available_stone";
    public static final String AVAILABLE_GOLD = "available_gold";
    public static final String AVAILABLE_DIAMONDS = "available_diamonds";
    public boolean isReduceEnabled;
    public static final String IS_REDUCE_ENABLED = "is_reduce_enabled";

    private static final String TAG = LogUtils
            .makeLogTag("TownHallBuildings_Model");

    @Override
    public void update(String result) {
        JsonNode rootNode = parseJson(
                result);
        // When parseJson gives null, every field keeps its earlier value, so data from a previous
        // response stays in place.
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        // The flags are read with asBoolean, and an absent key gives false, so a response without
        // them reads as not destroyed, not under attack and no queue operations.
        this.isFortressDestroyed = rootNode.path(IS_FORTRESS_DESTROYED).asBoolean();
        this.isUnderAttack = rootNode.path(IS_UNDER_ATTACK).asBoolean();
        this.queueOperationsAvailable = rootNode.path(QUEUE_OPERATIONS_AVAILABLE).asBoolean();
        this.queue = ParseUtils.parseJsonArray2MI(rootNode, QUEUE,
                new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                ModelItem item = new ModelItem();
                item.put(ID, elementNode.path(ID).asText());
                item.put(LEVEL, elementNode.path(LEVEL).asText());
                // Queue entries have the same shape as those in the all-buildings model, and
                // in_construction is the only boolean in them.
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
        );

        this.constructions = ParseUtils.parseJsonArray2MI(rootNode, CONSTRUCTIONS,
                new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode elementNode) {
                ModelItem item = new ModelItem();
                item.put(ID, elementNode.path(ID).asText());
                item.put(LEVEL, elementNode.path(LEVEL).asText());
                item.put(ALLIANCE_LEVEL, elementNode.path(
                        ALLIANCE_LEVEL).asText());
                item.put(IS_AVAILABLE, elementNode.path(IS_AVAILABLE).asBoolean());
                item.put(DESCRIPTION, elementNode.path(DESCRIPTION)
                        .asText());
                item.put(WOOD, elementNode.path(
                        WOOD).asText());
                item.put(IRON, elementNode.path(
                        IRON).asText());
                item.put(STONE, elementNode.path(
                        STONE).asText());
                item.put(GOLD, elementNode.path(
                        GOLD).asText());
                item.put(CURRENT_CAPACITY, elementNode.path(
                        CURRENT_CAPACITY).asText());
                item.put(NEXT_LEVEL_CAPACITY, elementNode.path(
                        NEXT_LEVEL_CAPACITY).asText());
                item.put(BUILD_TIME, elementNode.path(
                        BUILD_TIME).asText());
                // Requirements are a nested list of id and level pairs; inside this parser,
                // elementNode and item refer to each requirement, not to the construction.
                item.put(REQUIREMENTS, ParseUtils.parseJsonArray2MI(elementNode, REQUIREMENTS,
                        new ParseUtils.MINodeParser() {
                    @Override
                    public ModelItem parseNode(JsonNode elementNode) {
                        ModelItem item = new ModelItem();
                        item.put(ID, elementNode.path(ID).asText());
                        item.put(LEVEL, elementNode.path(LEVEL).asText());
                        return item;
                    }
                }));
                item.put(IS_MAX_LEVEL, elementNode.path(IS_MAX_LEVEL).asBoolean());
                item.put(IS_TRANSPORT_AVAILABLE, elementNode.path(IS_TRANSPORT_AVAILABLE).asBoolean());
                // Read from the construction node itself; when insufficient_resources is absent,
                // path yields a missing node and all four flags become false rather than failing.
                JsonNode insufficientResources = elementNode.path(INSUFFICIENT_RESOURCES);
                ModelItem insufficientResourcesItem = new ModelItem();
                insufficientResourcesItem.put(WOOD, insufficientResources.path(WOOD).asBoolean());
                insufficientResourcesItem.put(IRON, insufficientResources.path(IRON).asBoolean());
                insufficientResourcesItem.put(STONE, insufficientResources.path(STONE).asBoolean());
                insufficientResourcesItem.put(GOLD, insufficientResources.path(GOLD).asBoolean());
                // Stored as a nested ModelItem, so readers fetch it under INSUFFICIENT_RESOURCES
                // and then look up WOOD and the other keys inside it.
                item.put(INSUFFICIENT_RESOURCES, insufficientResourcesItem);
                return item;
            }
        }
        );

        resources = new ModelItem();
        // Amounts stay as text: a JSON number 1500 becomes "1500", and a missing key becomes an
        // empty string.
        JsonNode resourcesNode = rootNode.path(RESOURCES);
        resources.put(AVAILABLE_WOOD, resourcesNode.path(AVAILABLE_WOOD).asText());
        resources.put(AVAILABLE_IRON, resourcesNode.path(AVAILABLE_IRON).asText());
        resources.put(AVAILABLE_STONE, resourcesNode.path(AVAILABLE_STONE).asText());
        resources.put(AVAILABLE_GOLD, resourcesNode.path(AVAILABLE_GOLD).asText());
        resources.put(AVAILABLE_DIAMONDS, resourcesNode.path(AVAILABLE_DIAMONDS).asText());

        // Read last, after the lists are rebuilt; it comes from the root, not from the resources
        // node.
        this.isReduceEnabled = rootNode.path(IS_REDUCE_ENABLED).asBoolean();
    }
}
