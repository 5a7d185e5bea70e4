/*
 * Copies the single object under "quest" into one ModelItem, keyed by the same constants that name
 * the JSON fields. update hands the parsed root to parseResult only when parseJson returns a node.
 * Each run of parseResult builds a fresh ModelItem, so a reference held from an earlier update is
 * not changed by a later one.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class QuestDetails_1163_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("QuestDetails_1163_Model");
    public static final String QUEST = "quest";
    public static final String QUEST_REWARD_ID = "quest_reward_id";
    public static final String QUEST_ID = "quest_id";
    public static final String QUEST_TITLE = "quest_title";
    public static final String QUEST_ICON = "quest_icon";
    public static final String QUEST_DESCRIPTION = "quest_description";
    public static final String QUEST_GOAL = "quest_goal";
    public static final String IS_COMPLETE = "is_complete";
    public static final String REWARD_WOOD = "reward_wood";
    public static final String REWARD_IRON = "reward_iron";
    public static final String REWARD_STONE = "reward_stone";
    public static final String REWARD_GOLD = "reward_gold";

    public ModelItem quest;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        quest = new ModelItem();
        // If "quest" is absent this is a missing node and every lookup below still succeeds,
        // filling the item with "" and false.
        JsonNode questNode = rootNode.path(QUEST);
        quest.put(QUEST_REWARD_ID, questNode.path(QUEST_REWARD_ID).asText());
        quest.put(QUEST_ID, questNode.path(QUEST_ID).asText());
        quest.put(QUEST_TITLE, questNode.path(QUEST_TITLE).asText());
        quest.put(QUEST_ICON, questNode.path(QUEST_ICON).asText());
        quest.put(QUEST_DESCRIPTION, questNode.path(QUEST_DESCRIPTION).asText());
        quest.put(QUEST_GOAL, questNode.path(QUEST_GOAL).asText());
        // Only the completion flag is stored as a Boolean; every other value, including the
        // numeric rewards, is stored as text.
        quest.put(IS_COMPLETE, questNode.path(IS_COMPLETE).asBoolean());
        quest.put(REWARD_WOOD, questNode.path(REWARD_WOOD).asText());
        quest.put(REWARD_IRON, questNode.path(REWARD_IRON).asText());
        quest.put(REWARD_STONE, questNode.path(REWARD_STONE).asText());
        quest.put(REWARD_GOLD, questNode.path(REWARD_GOLD).asText());
    }
}
