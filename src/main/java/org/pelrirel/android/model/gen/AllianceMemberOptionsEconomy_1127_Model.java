/*
 * Copies a player's economy snapshot from a JSON response into public string fields: resource
 * totals and incomes, upkeep and loan payment, population and worker figures, happiness, tax and
 * efficiency. update runs parseResult only when parseJson returns a node. If parsing fails, every
 * field keeps the value from the last successful update, so stale data can remain visible.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class AllianceMemberOptionsEconomy_1127_Model extends BaseModel {

    private static final String TAG = LogUtils.makeLogTag("AllianceMemberOptionsEconomy_1127_Model");

    public static final String PLAYER_NAME = "player_name";
    public static final String TOTAL_WOOD = "total_wood";
    public static final String TOTAL_IRON = "total_iron";
    public static final String TOTAL_STONE = "total_stone";
    public static final String TOTAL_GOLD = "total_gold";
    public static final String INCOME_WOOD = "income_wood";
    public static final String INCOME_IRON = "income_iron";
    public static final String INCOME_STONE = "income_stone";
    public static final String INCOME_GOLD = "income_gold";
    public static final String TOTAL_UPKEEP = "total_upkeep";
    public static final String LOAN_PAYMENT = "loan_payment";
    public static final String FREE_VILLAGERS = "free_villagers";
    public static final String WORKERS = "workers";
    public static final String HOMELESS_POPULATION = "homeless_population";
    public static final String TOTAL_CAPACITY = "total_capacity";
    public static final String WHOLE_POPULATION = "whole_population";
    public static final String POPULATION_LIMIT = "population_limit";
    public static final String POPULATION_GROWTH_PER_HOUR = "population_growth_per_hour";
    public static final String CURRENT_HAPPYNESS = "current_happyness";
    public static final String TAX = "tax";
    public static final String EFFICIENCY = "efficiency";

    /**
     * Every field is text, including the numeric figures, so any arithmetic or comparison needs an
     * explicit parse by the caller.
     */
    public String playerName;
    /**
     * The four total fields and the four income fields pair up by resource: wood, iron, stone and
     * gold.
     */
    public String totalWood;
    public String totalIron;
    public String totalStone;
    public String totalGold;
    public String incomeWood;
    public String incomeIron;
    public String incomeStone;
    public String incomeGold;
    public String totalUpkeep;
    public String loanPayment;
    /**
     * The population-related fields are read independently, and this class does not check whether
     * free villagers, workers and homeless add up to the whole population.
     */
    public String freeVillagers;
    public String workers;
    public String homelessPopulation;
    public String totalCapacity;
    public String wholePopulation;
    public String populationLimit;
    public String populationGrowthPerHour;
    public String currentHappyness;
    public String tax;
    public String efficiency;

    @Override
    public void update(String content) {
        JsonNode result = parseJson(content);
        if (result != null) {
            parseResult(result);
        }
    }

    private void parseResult(JsonNode result) {
        // Each assignment uses path and asText, so a missing key gives an empty string, never
        // null. A number such as 1500 arrives as "1500", and a fraction such as 0.75 keeps its
        // decimal text.
        playerName = result.path(PLAYER_NAME).asText();
        totalWood = result.path(TOTAL_WOOD).asText();
        totalIron = result.path(TOTAL_IRON).asText();
        totalStone = result.path(TOTAL_STONE).asText();
        totalGold = result.path(TOTAL_GOLD).asText();
        incomeWood = result.path(INCOME_WOOD).asText();
        incomeIron = result.path(INCOME_IRON).asText();
        incomeStone = result.path(INCOME_STONE).asText();
        incomeGold = result.path(INCOME_GOLD).asText();
        totalUpkeep = result.path(TOTAL_UPKEEP).asText();
        loanPayment = result.path(LOAN_PAYMENT).asText();
        freeVillagers = result.path(FREE_VILLAGERS).asText();
        workers = result.path(WORKERS).asText();
        homelessPopulation = result.path(HOMELESS_POPULATION).asText();
        totalCapacity = result.path(TOTAL_CAPACITY).asText();
        wholePopulation = result.path(WHOLE_POPULATION).asText();
        populationLimit = result.path(POPULATION_LIMIT).asText();
        populationGrowthPerHour = result.path(POPULATION_GROWTH_PER_HOUR).asText();
        // The key is read under the spelling current_happyness, so a response using a different
        // spelling would leave this field empty.
        currentHappyness = result.path(CURRENT_HAPPYNESS).asText();
        tax = result.path(TAX).asText();
        efficiency = result.path(EFFICIENCY).asText();
    }
}
