/*
 * Reads the ended_wars array of a JSON response into a list of ModelItems, one per finished war.
 * Each item nests a winner and a loser ModelItem with name and relationship text, alongside the
 * end value and both sides' military points as text. parseResult runs only when parseJson yields a
 * root node, so the list survives a failed parse unchanged.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class PoliticsEndedWars_1076_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PoliticsEndedWars_1076_Model");
    public List<ModelItem> endedWars;

    /**
     * Used as keys inside the nested winner and loser objects rather than on the war element.
     */
    public static final String NAME = "name";
    public static final String RELATIONSHIP = "relationship";
    public static final String WINNER = "winner";
    public static final String LOSER = "loser";
    public static final String END = "end";
    public static final String WINNER_MILITARY_POINTS = "winner_military_points";
    public static final String LOSER_MILITARY_POINTS = "loser_military_points";

    public static final String ENDED_WARS = "ended_wars";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        endedWars = ParseUtils.parseJsonArray2MI(rootNode, ENDED_WARS, new ParseUtils.MINodeParser() {
            @Override
            public ModelItem parseNode(JsonNode node) {
                ModelItem modelItem = new ModelItem();

                // A missing winner object yields a missing node, and reading NAME and RELATIONSHIP
                // from it gives empty strings, so the item is still built.
                JsonNode winnerNode = node.path(WINNER);
                ModelItem winner = new ModelItem();
                winner.put(NAME, winnerNode.path(NAME).asText());
                winner.put(RELATIONSHIP, winnerNode.path(RELATIONSHIP).asText());

                // Stored as a nested ModelItem, so readers of WINNER get an item, not text.
                modelItem.put(WINNER, winner);

                // Built as a separate ModelItem with the same two keys, keeping winner and loser
                // independent.
                JsonNode loserNode = node.path(LOSER);
                ModelItem loser = new ModelItem();
                loser.put(NAME, loserNode.path(NAME).asText());
                loser.put(RELATIONSHIP, loserNode.path(RELATIONSHIP).asText());

                modelItem.put(LOSER, loser);

                // These values are read from the war element itself; a number such as 75 points is
                // stored as "75".
                modelItem.put(END, node.path(END).asText());
                modelItem.put(WINNER_MILITARY_POINTS, node.path(WINNER_MILITARY_POINTS).asText());
                modelItem.put(LOSER_MILITARY_POINTS, node.path(LOSER_MILITARY_POINTS).asText());

                return modelItem;
            }
        });
    }
}
