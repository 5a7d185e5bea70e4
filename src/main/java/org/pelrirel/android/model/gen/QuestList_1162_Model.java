/*
 * Builds a two-level list from JSON: each quest category becomes a ModelItem whose "quests" entry
 * holds a list of ModelItems for the quests inside it. parseResult runs only when the inherited
 * parseJson returns a node, and it fills questCategories first and the finished count last. Both
 * levels share the same key constants, which are also the names read from the JSON.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class QuestList_1162_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("QuestList_1162_Model");
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_TITLE = "category_title";
    public static final String QUESTS = "quests";
    public static final String QUEST_ID = "quest_id";
    public static final String QUEST_TITLE = "quest_title";
    public static final String QUEST_STATE = "quest_state";
    public static final String IS_DISABLED = "is_disabled";
    public static final String HAS_COMPLETED_QUESTS = "has_completed_quests";
    public static final String FINISHED_QUEST_COUNT = "finished_quest_count";
    public static final String QUEST_CATEGORIES = "quest_categories";

    public String finishedQuestCount;
    public List<ModelItem> questCategories;

    @Override
    public void update(String jsonString) {
        JsonNode rootNode = parseJson(jsonString);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {
        // The outer callback handles one category; inside it a second call parses that category's
        // own "quests" array.
        questCategories = ParseUtils.parseJsonArray2MI(rootNode, QUEST_CATEGORIES, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode e) {
                ModelItem mi = new ModelItem();
                mi.put(CATEGORY_ID, e.path(CATEGORY_ID).asText());
                mi.put(CATEGORY_TITLE, e.path(CATEGORY_TITLE).asText());
                mi.put(IS_DISABLED, e.path(IS_DISABLED).asBoolean());
                mi.put(HAS_COMPLETED_QUESTS, e.path(HAS_COMPLETED_QUESTS).asBoolean());
                // The inner callback's parameter and local reuse the names e and mi and shadow the
                // outer ones. Inside it they refer to the quest, not the category, and the outer
                // mi is what gets returned afterwards.
                mi.put(QUESTS, ParseUtils.parseJsonArray2MI(e, QUESTS, new ParseUtils.MINodeParser() {
                    @Override
                    public ModelItem parseNode(JsonNode e) {
                        ModelItem mi = new ModelItem();
                        mi.put(QUEST_ID, e.path(QUEST_ID).asText());
                        mi.put(QUEST_TITLE, e.path(QUEST_TITLE).asText());
                        mi.put(QUEST_STATE, e.path(QUEST_STATE).asText());
                        return mi;
                    }
                }));
                return mi;
            }
        });
        // A missing count gives "", not "0".
        finishedQuestCount = rootNode.path(FINISHED_QUEST_COUNT).asText();
    }
}
