/*
 * Copies premium subscription data from a JSON response into public fields, all read from the top
 * level of the object. Only is_premium_activated becomes a boolean; the diamonds value, expiry
 * values, the four duration costs and the eight bonus values are all kept as text from asText.
 * update calls parseResult only when parseJson yields a root node, so a failed parse leaves every
 * field at its last successfully parsed value, or at null or false before any.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class PremiumPremCat_1064_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("PremiumPremCat_1064_Model");
    public String yourDiamondsValue;
    /**
     * Set through asBoolean, so it stays false when the key is missing or holds text other than
     * "true".
     */
    public boolean isPremiumActivated;
    /**
     * Expiry values are stored as the server's text, with no conversion to a time type.
     */
    public String expiresIn;
    public String activateUntil;
    /**
     * Costs are strings; a cost of 120 arrives as "120", so any comparison against
     * yourDiamondsValue needs both parsed to numbers first.
     */
    public String twoWeeksCost;
    public String oneMonthCost;
    public String threeMonthsCost;
    public String sixMonthsCost;
    /**
     * The eight bonus fields are likewise text, so a fractional bonus keeps its decimal form, e.g.
     * 0.15 becomes "0.15".
     */
    public String productionBonus;
    public String populationGrowthBonus;
    public String attackBonus;
    public String defenseBonus;
    public String populationLimitBonus;
    public String farmBonus;
    public String trainingTimeBonus;
    public String barrackCapacityBonus;

    public static final String YOUR_DIAMONDS_VALUE = "your_diamonds_value";
    public static final String IS_PREMIUM_ACTIVATED = "is_premium_activated";
    public static final String EXPIRES_IN = "expires_in";
    public static final String ACTIVATE_UNTIL = "activate_until";
    public static final String TWO_WEEKS_COST = "two_weeks_cost";
    public static final String ONE_MONTH_COST =  "one_month_cost";
    public static final String THREE_MONTHS_COST = "three_months_cost";
    public static final String SIX_MONTHS_COST = "six_months_cost";
    public static final String PRODUCTION_BONUS = "production_bonus";
    public static final String POPULATION_GROWTH_BONUS = "population_growth_bonus";
    public static final String ATTACK_BONUS = "attack_bonus";
    public static final String DEFENSE_BONUS = "defense_bonus";
    public static final String POPULATION_LIMIT_BONUS = "population_limit_bonus";
    public static final String FARM_BONUS = "farm_bonus";
    public static final String TRAINING_TIME_BONUS = "training_time_bonus";
    public static final String BARRACK_CAPACITY_BONUS = "barrack_capacity_bonus";

    @Override
    public void update(String response) {
        JsonNode rootNode = parseJson(response);
        if (rootNode != null) {
            parseResult(rootNode);
        }
    }

    private void parseResult(JsonNode rootNode) {

        // path never returns null, so every lookup below yields an empty string for an absent key
        // rather than throwing.
        yourDiamondsValue = rootNode.path(YOUR_DIAMONDS_VALUE).asText();

        isPremiumActivated = rootNode.path(IS_PREMIUM_ACTIVATED).asBoolean();

        expiresIn = rootNode.path(EXPIRES_IN).asText();

        activateUntil = rootNode.path(ACTIVATE_UNTIL).asText();

        // Each cost is read separately; a response missing one duration leaves only that cost
        // empty.
        twoWeeksCost = rootNode.path(TWO_WEEKS_COST).asText();

        oneMonthCost = rootNode.path(ONE_MONTH_COST).asText();

        threeMonthsCost = rootNode.path(THREE_MONTHS_COST).asText();

        sixMonthsCost = rootNode.path(SIX_MONTHS_COST).asText();

        // The bonus lookups do not depend on one another, so their order can change without
        // effect.
        productionBonus = rootNode.path(PRODUCTION_BONUS).asText();

        populationGrowthBonus = rootNode.path(POPULATION_GROWTH_BONUS).asText();

        attackBonus = rootNode.path(ATTACK_BONUS).asText();

        defenseBonus = rootNode.path(DEFENSE_BONUS).asText();

        populationLimitBonus = rootNode.path(POPULATION_LIMIT_BONUS).asText();

        farmBonus = rootNode.path(FARM_BONUS).asText();

        trainingTimeBonus = rootNode.path(TRAINING_TIME_BONUS).asText();

        barrackCapacityBonus = rootNode.path(BARRACK_CAPACITY_BONUS).asText();

    }
}
