/*
 * Maps type codes to Android string resource ids, so that views can show names, descriptions and
 * labels for units, buildings, ranks, wonders, missions and similar values. Each method is a
 * static lookup: a switch or if-chain returns a generated R.string id, with a fallback for codes
 * it does not list. The three unit methods also branch on App.getRace(), so one code such as "K3"
 * can resolve to different strings, and a code listed only under the other race gets the fallback.
 * The result is an id, not text, and is resolved through Android resources such as
 * Context.getString. Fallbacks differ by method, and getResourceName and getUnitParams return the
 * plain numbers -1 and 0.
 */
package org.pelrirel.android.utils;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

/**
 * Has no fields and keeps no state of its own; every answer depends only on the argument and, for
 * unit codes, on App.getRace() at the moment of the call.
 */
public class NameUtils {

    /**
     * Returns the display-name id for a unit code under the current race. The match is exact and
     * case-sensitive, so "c1" or " C1" gets ui_units_default. unitType is dereferenced only when
     * the race is NOMAD or IMPERIAN; in those cases a null unitType throws NullPointerException,
     * while for any other race the method returns the default without touching it.
     */
    public static int getUnitName(String unitType) {
        // NOMAD accepts K4 and K5 but not M3 or P3. For an unlisted code such as "M3" this block
        // returns nothing, the IMPERIAN test below is false, and control reaches the default at
        // the end.
        if (App.getRace() == App.RaceType.NOMAD) {
            if (unitType.equals("C1")) {
                return R.string.io_allarmy_str_C1;
            }
            else if (unitType.equals("C2")) {
                return R.string.io_allarmy_str_C2;
            }
            else if (unitType.equals("C3")) {
                return R.string.io_allarmy_str_C3;
            }
            else if (unitType.equals("C4")) {
                return R.string.io_allarmy_str_C4;
            }
            else if (unitType.equals("K1")) {
                return R.string.io_allarmy_str_K1;
            }
            else if (unitType.equals("K2")) {
                return R.string.io_allarmy_str_K2;
            }
            else if (unitType.equals("K3")) {
                // NOMAD K3 uses the K3_2 string, while IMPERIAN K3 uses K3. Most other codes share
                // one id across both races.
                return R.string.io_allarmy_str_K3_2;
            }
            else if (unitType.equals("K4")) {
                // K4, K5 and KS resolve to ids spelled in lower case (k4, k5, ks). R field names
                // are case-sensitive, so these spellings must match the resource names exactly.
                return R.string.io_allarmy_str_k4;
            }
            else if (unitType.equals("K5")) {
                return R.string.io_allarmy_str_k5;
            }
            else if (unitType.equals("KS")) {
                return R.string.io_allarmy_str_ks;
            }
            else if (unitType.equals("CT")) {
                return R.string.io_allarmy_str_CT;
            }
            else if (unitType.equals("M1")) {
                return R.string.io_allarmy_str_M1;
            }
            else if (unitType.equals("M2")) {
                return R.string.io_allarmy_str_M2;
            }
            else if (unitType.equals("P1")) {
                // As with K3, NOMAD P1 uses the P1_2 variant and IMPERIAN P1 uses the plain P1
                // string.
                return R.string.io_allarmy_str_P1_2;
            }
            else if (unitType.equals("P2")) {
                return R.string.io_allarmy_str_P2;
            }
            else if (unitType.equals("S1")) {
                return R.string.io_allarmy_str_S1;
            }
            else if (unitType.equals("S2")) {
                return R.string.io_allarmy_str_S2;
            }
            else if (unitType.equals("S3")) {
                return R.string.io_allarmy_str_S3;
            }
        }
        // IMPERIAN accepts M3 and P3 but not K4 or K5. This check is independent of the one above,
        // so App.getRace() is read a second time. For NOMAD it is false and falls through to the
        // default.
        if (App.getRace() == App.RaceType.IMPERIAN) {
            if (unitType.equals("C1")) {
                return R.string.io_allarmy_str_C1;
            }
            else if (unitType.equals("C2")) {
                return R.string.io_allarmy_str_C2;
            }
            else if (unitType.equals("C3")) {
                return R.string.io_allarmy_str_C3;
            }
            else if (unitType.equals("C4")) {
                return R.string.io_allarmy_str_C4;
            }
            else if (unitType.equals("CT")) {
                return R.string.io_allarmy_str_CT;
            }
            else if (unitType.equals("K1")) {
                return R.string.io_allarmy_str_K1;
            }
            else if (unitType.equals("K2")) {
                return R.string.io_allarmy_str_K2;
            }
            else if (unitType.equals("K3")) {
                // Same code as the NOMAD K3 branch but a different id, so changing one race's K3
                // name does not affect the other.
                return R.string.io_allarmy_str_K3;
            }
            else if (unitType.equals("KS")) {
                return R.string.io_allarmy_str_ks;
            }
            else if (unitType.equals("M1")) {
                return R.string.io_allarmy_str_M1;
            }
            else if (unitType.equals("M2")) {
                return R.string.io_allarmy_str_M2;
            }
            else if (unitType.equals("M3")) {
                return R.string.io_allarmy_str_M3;
            }
            else if (unitType.equals("P1")) {
                return R.string.io_allarmy_str_P1;
            }
            else if (unitType.equals("P2")) {
                return R.string.io_allarmy_str_P2;
            }
            else if (unitType.equals("P3")) {
                return R.string.io_allarmy_str_P3;
            }
            else if (unitType.equals("S1")) {
                return R.string.io_allarmy_str_S1;
            }
            else if (unitType.equals("S2")) {
                return R.string.io_allarmy_str_S2;
            }
            else if (unitType.equals("S3")) {
                return R.string.io_allarmy_str_S3;
            }
        }

        // Covers unknown codes, codes that belong only to the other race, and any race other than
        // NOMAD or IMPERIAN.
        return R.string.ui_units_default;
    }

    /**
     * Returns the long-description id for a unit code, using the same matching and race branching
     * as getUnitName. NOMAD codes map to the info_2 strings and IMPERIAN codes to the info_1
     * strings. For example, "C1" gives info_2_C1 under NOMAD and info_1_C1 under IMPERIAN.
     */
    public static int getUnitDescription(String unitType) {
        // Same accepted code set as the NOMAD names above. If a unit code is added here, add it to
        // getUnitName and getUnitParams too, so the three lookups cover the same units.
        if (App.getRace() == App.RaceType.NOMAD) {
            if (unitType.equals("C1")) {
                return R.string.io_allarmy_str_info_2_C1;
            }
            else if (unitType.equals("C2")) {
                return R.string.io_allarmy_str_info_2_C2;
            }
            else if (unitType.equals("C3")) {
                return R.string.io_allarmy_str_info_2_C3;
            }
            else if (unitType.equals("C4")) {
                return R.string.io_allarmy_str_info_2_C4;
            }
            else if (unitType.equals("K1")) {
                return R.string.io_allarmy_str_info_2_K1;
            }
            else if (unitType.equals("K2")) {
                return R.string.io_allarmy_str_info_2_K2;
            }
            else if (unitType.equals("K3")) {
                return R.string.io_allarmy_str_info_2_K3;
            }
            else if (unitType.equals("K4")) {
                return R.string.io_allarmy_str_info_2_K4;
            }
            else if (unitType.equals("K5")) {
                return R.string.io_allarmy_str_info_2_K5;
            }
            else if (unitType.equals("KS")) {
                return R.string.io_allarmy_str_info_2_KS;
            }
            else if (unitType.equals("CT")) {
                return R.string.io_allarmy_str_info_2_CT;
            }
            else if (unitType.equals("M1")) {
                return R.string.io_allarmy_str_info_2_M1;
            }
            else if (unitType.equals("M2")) {
                return R.string.io_allarmy_str_info_2_M2;
            }
            else if (unitType.equals("P1")) {
                return R.string.io_allarmy_str_info_2_P1;
            }
            else if (unitType.equals("P2")) {
                return R.string.io_allarmy_str_info_2_P2;
            }
            else if (unitType.equals("S1")) {
                return R.string.io_allarmy_str_info_2_S1;
            }
            else if (unitType.equals("S2")) {
                return R.string.io_allarmy_str_info_2_S2;
            }
            else if (unitType.equals("S3")) {
                return R.string.io_allarmy_str_info_2_S3;
            }
        }
        // Unlike getUnitName, K3 and P1 here have no _2 variant; IMPERIAN simply has its own
        // info_1 string for every code.
        if (App.getRace() == App.RaceType.IMPERIAN) {
            if (unitType.equals("C1")) {
                return R.string.io_allarmy_str_info_1_C1;
            }
            else if (unitType.equals("C2")) {
                return R.string.io_allarmy_str_info_1_C2;
            }
            else if (unitType.equals("C3")) {
                return R.string.io_allarmy_str_info_1_C3;
            }
            else if (unitType.equals("C4")) {
                return R.string.io_allarmy_str_info_1_C4;
            }
            else if (unitType.equals("CT")) {
                return R.string.io_allarmy_str_info_1_CT;
            }
            else if (unitType.equals("K1")) {
                return R.string.io_allarmy_str_info_1_K1;
            }
            else if (unitType.equals("K2")) {
                return R.string.io_allarmy_str_info_1_K2;
            }
            else if (unitType.equals("K3")) {
                return R.string.io_allarmy_str_info_1_K3;
            }
            else if (unitType.equals("KS")) {
                return R.string.io_allarmy_str_info_1_KS;
            }
            else if (unitType.equals("M1")) {
                return R.string.io_allarmy_str_info_1_M1;
            }
            else if (unitType.equals("M2")) {
                return R.string.io_allarmy_str_info_1_M2;
            }
            else if (unitType.equals("M3")) {
                return R.string.io_allarmy_str_info_1_M3;
            }
            else if (unitType.equals("P1")) {
                return R.string.io_allarmy_str_info_1_P1;
            }
            else if (unitType.equals("P2")) {
                return R.string.io_allarmy_str_info_1_P2;
            }
            else if (unitType.equals("P3")) {
                return R.string.io_allarmy_str_info_1_P3;
            }
            else if (unitType.equals("S1")) {
                return R.string.io_allarmy_str_info_1_S1;
            }
            else if (unitType.equals("S2")) {
                return R.string.io_allarmy_str_info_1_S2;
            }
            else if (unitType.equals("S3")) {
                return R.string.io_allarmy_str_info_1_S3;
            }
        }

        // Unknown or other-race codes get an empty string rather than a placeholder, so a view
        // shows no description instead of default text.
        return R.string.ui_empty_string;
    }

    /**
     * Maps a numeric building or research type to its name id. The ids form a sparse set: 5, 11,
     * 44 and 45, along with anything outside 1–46, reach the default branch.
     * getBuildingAndResearchDescription lists exactly the same cases, so keep the two switches in
     * step when adding a type.
     */
    public static int getBuildingAndResearchName(int buildingTypeId) {
        switch (buildingTypeId) {
            case 1:
                return R.string.io_allconstructions_str_price1;
            case 2:
                return R.string.io_allconstructions_str_price2;
            case 3:
                return R.string.io_allconstructions_str_price3;
            case 4:
                return R.string.io_allconstructions_str_price4;
            case 6:
                return R.string.io_allconstructions_str_price6;
            case 7:
                return R.string.io_allconstructions_str_price7;
            case 8:
                return R.string.io_allconstructions_str_price8;
            case 9:
                return R.string.io_allconstructions_str_price9;
            case 10:
                return R.string.io_allconstructions_str_price10;
            case 12:
                return R.string.io_allconstructions_str_price12;
            case 13:
                return R.string.io_allconstructions_str_price13;
            case 14:
                return R.string.io_allconstructions_str_price14;
            case 15:
                return R.string.io_allconstructions_str_price15;
            case 16:
                return R.string.io_allconstructions_str_price16;
            case 17:
                return R.string.io_allconstructions_str_price17;
            case 18:
                return R.string.io_allconstructions_str_price18;
            case 19:
                return R.string.io_allconstructions_str_price19;
            case 20:
                return R.string.io_allconstructions_str_price20;
            case 21:
                return R.string.io_allconstructions_str_price21;
            case 22:
                return R.string.io_allconstructions_str_price22;
            case 23:
                return R.string.io_allconstructions_str_price23;
            case 24:
                return R.string.io_allconstructions_str_price24;
            case 25:
                return R.string.io_allconstructions_str_price25;
            case 26:
                return R.string.io_allconstructions_str_price26;
            case 27:
                return R.string.io_allconstructions_str_price27;
            case 28:
                return R.string.io_allconstructions_str_price28;
            case 29:
                return R.string.io_allconstructions_str_price29;
            case 30:
                return R.string.io_allconstructions_str_price30;
            case 31:
                return R.string.io_allconstructions_str_price31;
            case 32:
                return R.string.io_allconstructions_str_price32;
            case 33:
                return R.string.io_allconstructions_str_price33;
            case 34:
                return R.string.io_allconstructions_str_price34;
            case 35:
                return R.string.io_allconstructions_str_price35;
            case 36:
                return R.string.io_allconstructions_str_price36;
            case 37:
                return R.string.io_allconstructions_str_price37;
            case 38:
                return R.string.io_allconstructions_str_price38;
            case 39:
                return R.string.io_allconstructions_str_price39;
            case 40:
                return R.string.io_allconstructions_str_price40;
            case 41:
                return R.string.io_allconstructions_str_price41;
            case 42:
                return R.string.io_allconstructions_str_price42;
            case 43:
                return R.string.io_allconstructions_str_price43;
            case 46:
                return R.string.io_allconstructions_str_price46;
            // Reached for the gaps in the numbering as well as for zero, negative and out-of-range
            // ids.
            default:
                return R.string.ui_buildings_and_researches_default;
        }
    }

    /**
     * Returns the tooltip id for a building or research type. isMaxLevel is consulted only for
     * types 1, 2, 6, 32 and 39; every other case ignores it. For example, type 6 with isMaxLevel
     * true gives tooltips6_clickable_max_level, and type 7 gives tooltips7_clickable either way.
     */
    public static int getBuildingAndResearchDescription(int buildingTypeId, boolean isMaxLevel) {
        switch (buildingTypeId) {
            case 1:
                // The max-level id carries an extra "1_1" segment, so the two ids for type 1
                // differ by more than the _max_level suffix.
                return isMaxLevel ? R.string.io_constructions_str_tooltips1_1_clickable_max_level
                        : R.string.io_constructions_str_tooltips1_1_clickable;
            case 2:
                // The two branches do not follow one naming pattern: max level uses
                // tooltips1_2_clickable_max_level and the normal case uses tooltips2_clickable.
                return isMaxLevel ? R.string.io_constructions_str_tooltips1_2_clickable_max_level
                        : R.string.io_constructions_str_tooltips2_clickable;
            case 3:
                return R.string.io_constructions_str_tooltips3_clickable;
            case 4:
                return R.string.io_constructions_str_tooltips4_clickable;
            case 6:
                return isMaxLevel ? R.string.io_constructions_str_tooltips6_clickable_max_level
                        : R.string.io_constructions_str_tooltips6_clickable;
            case 7:
                return R.string.io_constructions_str_tooltips7_clickable;
            case 8:
                return R.string.io_constructions_str_tooltips8_clickable;
            case 9:
                return R.string.io_constructions_str_tooltips9_clickable;
            case 10:
                return R.string.io_constructions_str_tooltips10_clickable;
            case 12:
                return R.string.io_constructions_str_tooltips12_clickable;
            case 13:
                return R.string.io_constructions_str_tooltips13_clickable;
            case 14:
                return R.string.io_constructions_str_tooltips14_clickable;
            case 15:
                return R.string.io_constructions_str_tooltips15_clickable;
            case 16:
                return R.string.io_constructions_str_tooltips16_clickable;
            case 17:
                return R.string.io_constructions_str_tooltips17_clickable;
            case 18:
                return R.string.io_constructions_str_tooltips18_clickable;
            case 19:
                return R.string.io_constructions_str_tooltips19_clickable;
            case 20:
                return R.string.io_constructions_str_tooltips20_clickable;
            case 21:
                return R.string.io_constructions_str_tooltips21_clickable;
            case 22:
                return R.string.io_constructions_str_tooltips22_clickable;
            case 23:
                return R.string.io_constructions_str_tooltips23_clickable;
            case 24:
                return R.string.io_constructions_str_tooltips24_clickable;
            case 25:
                return R.string.io_constructions_str_tooltips25_clickable;
            case 26:
                return R.string.io_constructions_str_tooltips26_clickable;
            case 27:
                return R.string.io_constructions_str_tooltips27_clickable;
            case 28:
                return R.string.io_constructions_str_tooltips28_clickable;
            case 29:
                return R.string.io_constructions_str_tooltips29_clickable;
            case 30:
                return R.string.io_constructions_str_tooltips30_clickable;
            case 31:
                return R.string.io_constructions_str_tooltips31_clickable;
            case 32:
                // Type 32 uses the regular pattern: the same base name with _max_level appended
                // when the flag is true.
                return isMaxLevel ? R.string.io_constructions_str_tooltips32_clickable_max_level
                        : R.string.io_constructions_str_tooltips32_clickable;
            case 33:
                // Type 33 returns an id without the _clickable suffix, unlike its neighbours; type
                // 43 below does the same.
                return R.string.io_constructions_str_tooltips33;
            case 34:
                return R.string.io_constructions_str_tooltips34_clickable;
            case 35:
                return R.string.io_constructions_str_tooltips35_clickable;
            case 36:
                return R.string.io_constructions_str_tooltips36_clickable;
            case 37:
                return R.string.io_constructions_str_tooltips37_clickable;
            case 38:
                return R.string.io_constructions_str_tooltips38_clickable;
            case 39:
                // Type 39 is the last of the five types that switch on isMaxLevel.
                return isMaxLevel ? R.string.io_constructions_str_tooltips39_clickable_max_level
                        : R.string.io_constructions_str_tooltips39_clickable;
            case 40:
                return R.string.io_constructions_str_tooltips40_clickable;
            case 41:
                return R.string.io_constructions_str_tooltips41_clickable;
            case 42:
                return R.string.io_constructions_str_tooltips42_clickable;
            case 43:
                return R.string.io_constructions_str_tooltips43;
            case 46:
                return R.string.io_constructions_str_tooltips46_clickable;
            // The fallback is the same id that getBuildingAndResearchName uses, so an unknown type
            // shows that default text in both the name and the description.
            default:
                return R.string.ui_buildings_and_researches_default;
        }
    }

    /**
     * Rank ids run contiguously from 0 to 18, and each returns the rank string with the same
     * number. For example, 7 returns rank7.
     */
    public static int getRankName(int rankId) {
        switch (rankId) {
            case 0:
                return R.string.io_allarmy_str_rank0;
            case 1:
                return R.string.io_allarmy_str_rank1;
            case 2:
                return R.string.io_allarmy_str_rank2;
            case 3:
                return R.string.io_allarmy_str_rank3;
            case 4:
                return R.string.io_allarmy_str_rank4;
            case 5:
                return R.string.io_allarmy_str_rank5;
            case 6:
                return R.string.io_allarmy_str_rank6;
            case 7:
                return R.string.io_allarmy_str_rank7;
            case 8:
                return R.string.io_allarmy_str_rank8;
            case 9:
                return R.string.io_allarmy_str_rank9;
            case 10:
                return R.string.io_allarmy_str_rank10;
            case 11:
                return R.string.io_allarmy_str_rank11;
            case 12:
                return R.string.io_allarmy_str_rank12;
            case 13:
                return R.string.io_allarmy_str_rank13;
            case 14:
                return R.string.io_allarmy_str_rank14;
            case 15:
                return R.string.io_allarmy_str_rank15;
            case 16:
                return R.string.io_allarmy_str_rank16;
            case 17:
                return R.string.io_allarmy_str_rank17;
            case 18:
                return R.string.io_allarmy_str_rank18;
            // Negative values and anything above 18 get ui_rank_default, so a newly added server
            // rank shows this default until a case is added.
            default:
                return R.string.ui_rank_default;
        }
    }

    /**
     * Maps a relation code from 0 to 4 to its label id, in the order federation, NAP, neutral,
     * hostyle, war.
     */
    public static int getStandingsName(int standingsId) {
        switch (standingsId) {
            case 0:
                return R.string.io_alliances_str_federation;
            case 1:
                return R.string.io_alliances_str_NAP;
            case 2:
                return R.string.io_alliances_str_neutral;
            case 3:
                return R.string.io_alliances_str_hostyle;
            case 4:
                return R.string.io_alliances_str_war;
            // Any code outside 0–4 returns standigns_default, whose spelling must match the
            // resource name.
            default:
                return R.string.standigns_default;
        }
    }

    /**
     * Maps wonder types 1–7 to their name ids.
     */
    public static int getWondersName(int wondersId) {
        switch (wondersId) {
            case 1:
                return R.string.io_wonders_str_mystical_obelisk;
            case 2:
                return R.string.io_wonders_str_fire_summit;
            case 3:
                return R.string.io_wonders_str_heavens_towers;
            case 4:
                return R.string.io_wonders_str_sun_pyramids;
            case 5:
                return R.string.io_wonders_str_general_wonder;
            case 6:
                return R.string.io_wonders_str_great_horseman;
            case 7:
                return R.string.io_wonders_str_palace_of_dawn;
            // The fallback reuses the id from case 1, so an unknown wonder type is shown as the
            // first wonder's name. In contrast, getWonderDescription returns an empty string for
            // the same input.
            default:
                return R.string.io_wonders_str_mystical_obelisk;
        }
    }

    /**
     * Only the nine category ids listed are recognised; the numbering is sparse.
     */
    public static int getQuestCategoryName(int questCategoryID) {
        switch (questCategoryID) {
            case 2:
                return R.string.io_achievements_str_ach_socials;
            case 9:
                return R.string.io_achievements_str_ach_globals;
            case 12:
                return R.string.io_achievements_str_ach_defence;
            case 18:
                return R.string.io_achievements_str_ach_military;
            case 21:
                return R.string.io_achievements_str_ach_teritorii;
            case 30:
                return R.string.io_achievements_str_ach_resursi;
            case 34:
                return R.string.io_achievements_str_ach_army;
            case 35:
                return R.string.io_achievements_str_ach_premium;
            case 36:
                return R.string.io_achievements_str_ach_team;
            // Every other id, including 0, negatives and unlisted values such as 3, is labelled
            // with the ach_income string, so income has no case of its own.
            default:
                return R.string.io_achievements_str_ach_income;
        }
    }

    /**
     * Race ids 1 and 2 get their own strings.
     */
    public static int getRaceName(int raceId) {
        switch (raceId) {
            case 1:
                return R.string.io_profiles_str_rasa1;
            case 2:
                return R.string.io_profiles_str_rasa2;
            // Every other id, including 0 and negatives, maps to rasa0.
            default:
                return R.string.io_profiles_str_rasa0;
        }
    }

    /**
     * Maps mission types to label ids, and several types share a label. Types 2 and 7 both give
     * mesteshtise, and 3 and 6 both give returned.
     */
    public static int getMissionTypeName(int missionType) {
        switch (missionType) {
            case 1:
                return R.string.io_map_str_atakuvane;
            case 2:
                return R.string.io_attack_str_mesteshtise;
            case 3:
                return R.string.io_attack_str_returned;
            case 4:
                return R.string.io_monitor_str_Donations;
            case 5:
                return R.string.io_map_str_start_seidge_toNPC_Castle;
            case 6:
                return R.string.io_attack_str_returned;
            case 7:
                return R.string.io_attack_str_mesteshtise;
            // Type 8 reuses the building-name string for type 34, the same id
            // getBuildingAndResearchName(34) returns. Renaming that string changes both labels.
            case 8:
                return R.string.io_allconstructions_str_price34;
            // Zero, negatives and types above 8 get mission_type_1.
            default:
                return R.string.mission_type_1;
        }
    }

    /**
     * Maps action types to label ids. There is no case 3, so 3 falls through to the default.
     */
    public static int getActionTypeName(int actionType) {
        switch (actionType) {
            case 0:
                return R.string.io_attack_str_opojariavane;
            case 1:
                return R.string.ui_attack_screen_fortress_siege;
            case 2:
                return R.string.io_attack_str_poleva_bitka;
            case 4:
                return R.string.io_attack_str_aneksirane;
            case 5:
                return R.string.io_operation_center_str_move_title;
            case 6:
                return R.string.io_attack_str_vasalizirane;
            // Type 7 reuses the same price34 building-name id as mission type 8 in
            // getMissionTypeName.
            case 7:
                return R.string.io_allconstructions_str_price34;
            case 8:
                return R.string.io_allarmy_str_move_to_colony;
            // Covers 3, negatives and values above 8.
            default:
                return R.string.mission_action_1;
        }
    }

    /**
     * Formation types 1–6 each have a string.
     */
    public static int getFormation(int formationType) {
        switch (formationType) {
            case 1:
                return R.string.io_operation_center_str_foramcion_1;
            case 2:
                return R.string.io_operation_center_str_foramcion_2;
            case 3:
                return R.string.io_operation_center_str_foramcion_3;
            case 4:
                return R.string.io_operation_center_str_foramcion_4;
            case 5:
                return R.string.io_operation_center_str_foramcion_5;
            case 6:
                return R.string.io_operation_center_str_foramcion_6;
            // The fallback repeats case 1, so 0, 7 or any other value is shown as formation 1 and
            // cannot be told apart from a real formation 1.
            default:
                return R.string.io_operation_center_str_foramcion_1;
        }
    }

    /**
     * Returns the button label id for a global-map dialog action. Several actions share a label:
     * 1, 18 and 19 all give atakuvane, 3 and 31 give shpionirane, 9 and 16 give seloto, and 24 and
     * 25 give alliance_spy_castle.
     */
    public static int getGlobalMapDialogActionButtonLabel(int actionType) {
        switch (actionType) {
            case 1:
                return R.string.io_map_str_atakuvane;
            case 2:
                return R.string.io_map_str_messages_profile;
            case 3:
                return R.string.io_map_str_shpionirane;
            case 4:
                return R.string.global_map_action_4;
            case 5:
                return R.string.global_map_action_5;
            case 6:
                return R.string.io_map_str_shema;
            case 7:
                return R.string.io_map_str_invite;
            case 8:
                return R.string.io_map_str_diplomacia;
            case 9:
                return R.string.io_map_str_seloto;
            case 10:
                return R.string.io_map_str_create_colony;
            case 11:
                return R.string.io_map_str_attack_colony;
            case 12:
                return R.string.io_map_str_send_reinforcement;
            case 13:
                return R.string.io_map_str_go_to_colony;
            // Actions 14 and 15 get an empty label, the same result as the default for unknown
            // actions.
            case 14:
                return R.string.ui_empty_string;
            case 15:
                return R.string.ui_empty_string;
            case 16:
                return R.string.io_map_str_seloto;
            case 17:
                return R.string.io_map_str_spy_colony;
            case 18:
                return R.string.io_map_str_atakuvane;
            case 19:
                return R.string.io_map_str_atakuvane;
            case 20:
                return R.string.io_map_str_go_to_castle;
            case 21:
                return R.string.io_map_str_start_seidge_toNPC_Castle;
            case 22:
                return R.string.io_map_str_donate_army;
            case 23:
                return R.string.io_map_str_set_race;
            case 24:
                return R.string.io_map_str_alliance_spy_castle;
            case 25:
                return R.string.io_map_str_alliance_spy_castle;
            case 26:
                return R.string.io_map_str_go_to_rp;
            case 27:
                return R.string.io_map_str_alliance_spy_rp;
            case 28:
                return R.string.io_map_str_book_mark;
            case 29:
                return R.string.io_map_str_show_on_map_short;
            case 30:
                return R.string.io_map_str_destroy_colony;
            case 31:
                return R.string.io_map_str_shpionirane;
            case 32:
                return R.string.io_champs_league_str_league_profile;
            // Any value outside 1–32 yields an empty label rather than a placeholder.
            default:
                return R.string.ui_empty_string;
        }
    }

    /**
     * Parses the position code from its string form, then maps it to a label id.
     */
    public static int getAlliancePosition(String posId) {
        // Starts at 0 so that a failed parse ends in the rookie case.
        int pos = 0;
        try {
            // A null, empty or non-numeric posId makes parseInt throw NumberFormatException. The
            // catch prints the stack trace and leaves pos at 0, so "abc" returns the rookie label.
            // Values beyond the int range fail the same way.
            pos = Integer.parseInt(posId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Positions 1–6 have their own strings and 666 has the leader string. For example, "666"
        // returns lider_position, while "7" or "-1" reach the default.
        switch (pos) {
            case 0:
                return R.string.io_aliances_str_rookie;
            case 1:
                return R.string.io_aliances_str_dlujnost1;
            case 2:
                return R.string.io_aliances_str_dlujnost2;
            case 3:
                return R.string.io_aliances_str_dlujnost3;
            case 4:
                return R.string.io_aliances_str_dlujnost4;
            case 5:
                return R.string.io_aliances_str_dlujnost5;
            case 6:
                return R.string.io_aliances_str_dlujnost6;
            case 666:
                return R.string.io_alliances_str_lider_position;
            // Same id as case 0, so every unrecognised or unparsable position is labelled rookie.
            default:
                return R.string.io_aliances_str_rookie;
        }
    }

    /**
     * Maps wonder types 1–7 to bonus-description ids, in the same order as getWondersName.
     */
    public static int getWonderDescription(int wonderType) {
        switch (wonderType) {
            case 1:
                return R.string.io_wonders_str_mystical_obelisc_bonus;
            case 2:
                return R.string.io_wonders_str_fire_summit_bonus;
            case 3:
                return R.string.io_wonders_str_heavens_towers_bonus;
            case 4:
                return R.string.io_wonders_str_sun_pyramids_bonus;
            case 5:
                return R.string.io_wonders_str_general_wonder_bonus;
            case 6:
                return R.string.io_wonders_str_great_horseman_bonus;
            case 7:
                return R.string.io_wonders_str_palace_of_dawn_bonus;
            // Unknown wonder types get an empty description, while getWondersName shows the first
            // wonder's name for them.
            default:
                return R.string.ui_empty_string;
        }
    }

    /**
     * Returns the name id for resource types 1–4, in the order wood, iron, stone, gold. There is
     * no default case, so any other value reaches the return below.
     */
    public static int getResourceName(int resourceType) {
        switch (resourceType) {
            case 1:
                return R.string.ui_wood;
            case 2:
                return R.string.ui_iron;
            case 3:
                return R.string.ui_stone;
            case 4:
                return R.string.ui_gold;
        }
        // -1 is not a generated resource id. Callers must check for it before using the result as
        // a string id, because resource lookups fail on it.
        return -1;
    }

    /**
     * Returns the stats-string id for a unit code, using the same race branching and exact
     * matching as getUnitName. NOMAD maps to the info_2 stats strings and IMPERIAN to info_1,
     * except for KS.
     */
    public static int getUnitParams(String unitType) {
        if (App.getRace() == App.RaceType.NOMAD) {
            if (unitType.equals("C1")) {
                return R.string.io_allarmy_str_info_2_C1_stats;
            }
            else if (unitType.equals("C2")) {
                return R.string.io_allarmy_str_info_2_C2_stats;
            }
            else if (unitType.equals("C3")) {
                return R.string.io_allarmy_str_info_2_C3_stats;
            }
            else if (unitType.equals("C4")) {
                return R.string.io_allarmy_str_info_2_C4_stats;
            }
            else if (unitType.equals("K1")) {
                return R.string.io_allarmy_str_info_2_K1_stats;
            }
            else if (unitType.equals("K2")) {
                return R.string.io_allarmy_str_info_2_K2_stats;
            }
            else if (unitType.equals("K3")) {
                return R.string.io_allarmy_str_info_2_K3_stats;
            }
            else if (unitType.equals("K4")) {
                return R.string.io_allarmy_str_info_2_K4_stats;
            }
            else if (unitType.equals("K5")) {
                return R.string.io_allarmy_str_info_2_K5_stats;
            }
            else if (unitType.equals("KS")) {
                return R.string.io_allarmy_str_info_0_KS_stats;
            }
            else if (unitType.equals("CT")) {
                return R.string.io_allarmy_str_info_2_CT_stats;
            }
            else if (unitType.equals("M1")) {
                return R.string.io_allarmy_str_info_2_M1_stats;
            }
            else if (unitType.equals("M2")) {
                return R.string.io_allarmy_str_info_2_M2_stats;
            }
            else if (unitType.equals("P1")) {
                return R.string.io_allarmy_str_info_2_P1_stats;
            }
            else if (unitType.equals("P2")) {
                return R.string.io_allarmy_str_info_2_P2_stats;
            }
            else if (unitType.equals("S1")) {
                return R.string.io_allarmy_str_info_2_S1_stats;
            }
            else if (unitType.equals("S2")) {
                return R.string.io_allarmy_str_info_2_S2_stats;
            }
            else if (unitType.equals("S3")) {
                return R.string.io_allarmy_str_info_2_S3_stats;
            }
        }
        // Same code sets as the other unit lookups: M3 and P3 exist only here, K4 and K5 only in
        // the NOMAD block above.
        if (App.getRace()== App.RaceType.IMPERIAN) {
            if (unitType.equals("C1")) {
                return R.string.io_allarmy_str_info_1_C1_stats;
            }
            else if (unitType.equals("C2")) {
                return R.string.io_allarmy_str_info_1_C2_stats;
            }
            else if (unitType.equals("C3")) {
                return R.string.io_allarmy_str_info_1_C3_stats;
            }
            else if (unitType.equals("C4")) {
                return R.string.io_allarmy_str_info_1_C4_stats;
            }
            else if (unitType.equals("K1")) {
                return R.string.io_allarmy_str_info_1_K1_stats;
            }
            else if (unitType.equals("K2")) {
                return R.string.io_allarmy_str_info_1_K2_stats;
            }
            else if (unitType.equals("K3")) {
                return R.string.io_allarmy_str_info_1_K3_stats;
            }
            else if (unitType.equals("KS")) {
                return R.string.io_allarmy_str_info_0_KS_stats;
            }
            else if (unitType.equals("CT")) {
                return R.string.io_allarmy_str_info_1_CT_stats;
            }
            else if (unitType.equals("M1")) {
                return R.string.io_allarmy_str_info_1_M1_stats;
            }
            else if (unitType.equals("M2")) {
                return R.string.io_allarmy_str_info_1_M2_stats;
            }
            else if (unitType.equals("M3")) {
                return R.string.io_allarmy_str_info_1_M3_stats;
            }
            else if (unitType.equals("P1")) {
                return R.string.io_allarmy_str_info_1_P1_stats;
            }
            else if (unitType.equals("P2")) {
                return R.string.io_allarmy_str_info_1_P2_stats;
            }
            else if (unitType.equals("P3")) {
                return R.string.io_allarmy_str_info_1_P3_stats;
            }
            else if (unitType.equals("S1")) {
                return R.string.io_allarmy_str_info_1_S1_stats;
            }
            else if (unitType.equals("S2")) {
                return R.string.io_allarmy_str_info_1_S2_stats;
            }
            else if (unitType.equals("S3")) {
                return R.string.io_allarmy_str_info_1_S3_stats;
            }
        }
        // Returns 0, which is not a valid resource id, for unknown codes, other-race codes and
        // other races. Callers must test for it before looking the id up, since resolving 0 throws
        // Resources.NotFoundException.
        return 0;
    }
}
