package org.pelrirel.android.utils;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

/**
 * Each method maps a game id or key to an Android drawable resource id and keeps no state. Most
 * fall back to a placeholder drawable for unknown input. getRankIcon and the attack helpers return
 * -1 instead, and getResourceIcon returns 0. Several methods read the current race from App, so
 * their result depends on who is logged in.
 */
public class IconUtils {

	/**
	 * Returns drawable resource id for unit based on current user's race.
	 * 
	 * @param unitType
	 *            Unit's type number.
	 * @return Resource id.
	 */
	public static int getUnitIcon(String unitType) {
		// This overload always uses the current user's race, so the same code can give different
		// icons for different logged-in users.
		App.RaceType race = App.getRace();
		return getUnitIcon(race, unitType);
	}

	/**
	 * Returns drawable resource id for unit based on given race.
	 * 
	 * @param unitType
	 *            Unit's type number.
	 * @param unitRace
	 *            Unit's race.
	 * @return Resource id.
	 */
	public static int getUnitIcon(String unitType, String unitRace) {
		App.RaceType race = App.getRace(unitRace);
		return getUnitIcon(race, unitType);
	}

	/**
	 * Returns drawable resource id for unit based on given race.
	 * 
	 * @param race
	 *            The race.
	 * @param unitType
	 *            Unit's type number.
	 * @return Resource id.
	 */
	public static int getUnitIcon(App.RaceType race, String unitType) {
		// Nomads have K4 and K5 but no M3 or P3, and Imperians have the reverse. A code valid for
		// one race falls through to the placeholder for the other. A race that is neither NOMAD
		// nor IMPERIAN, including null, always gets the placeholder.
		if (race == App.RaceType.NOMAD) {

			// Comparison is case-sensitive, and a null unitType throws NullPointerException. An
			// unmatched code leaves the NOMAD block and also fails the IMPERIAN test below, so it
			// reaches the placeholder.
			if (unitType.equals("C1")) {
				return R.drawable.nc1;
			} else if (unitType.equals("C2")) {
				return R.drawable.nc2;
			} else if (unitType.equals("C3")) {
				return R.drawable.nc3;
			} else if (unitType.equals("C4")) {
				return R.drawable.nc4;
			} else if (unitType.equals("K1")) {
				return R.drawable.nk1;
			} else if (unitType.equals("K2")) {
				return R.drawable.nk2;
			} else if (unitType.equals("K3")) {
				return R.drawable.nk3;
			} else if (unitType.equals("K4")) {
				return R.drawable.nk4;
			} else if (unitType.equals("K5")) {
				return R.drawable.nk5;
			} else if (unitType.equals("KS")) {
				return R.drawable.nks;
			} else if (unitType.equals("CT")) {
				return R.drawable.nct;
			} else if (unitType.equals("M1")) {
				return R.drawable.nm1;
			} else if (unitType.equals("M2")) {
				return R.drawable.nm2;
			} else if (unitType.equals("P1")) {
				return R.drawable.np1;
			} else if (unitType.equals("P2")) {
				return R.drawable.np2;
			} else if (unitType.equals("S1")) {
				return R.drawable.ns1;
			} else if (unitType.equals("S2")) {
				return R.drawable.ns2;
			} else if (unitType.equals("S3")) {
				return R.drawable.ns3;
			}
		}

		if (race == App.RaceType.IMPERIAN) {
			if (unitType.equals("C1")) {
				return R.drawable.ic1;
			} else if (unitType.equals("C2")) {
				return R.drawable.ic2;
			} else if (unitType.equals("C3")) {
				return R.drawable.ic3;
			} else if (unitType.equals("C4")) {
				return R.drawable.ic4;
			} else if (unitType.equals("CT")) {
				return R.drawable.ict;
			} else if (unitType.equals("K1")) {
				return R.drawable.ik1;
			} else if (unitType.equals("K2")) {
				return R.drawable.ik2;
			} else if (unitType.equals("K3")) {
				return R.drawable.ik3;
			} else if (unitType.equals("KS")) {
				return R.drawable.iks;
			} else if (unitType.equals("M1")) {
				return R.drawable.im1;
			} else if (unitType.equals("M2")) {
				return R.drawable.im2;
			} else if (unitType.equals("M3")) {
				return R.drawable.im3;
			} else if (unitType.equals("P1")) {
				return R.drawable.ip1;
			} else if (unitType.equals("P2")) {
				return R.drawable.ip2;
			} else if (unitType.equals("P3")) {
				return R.drawable.ip3;
			} else if (unitType.equals("S1")) {
				return R.drawable.is1;
			} else if (unitType.equals("S2")) {
				return R.drawable.is2;
			} else if (unitType.equals("S3")) {
				return R.drawable.is3;
			}

		}

		return R.drawable.img_unit_placeholder;
	}

	/**
	 * Returns drawable resource id for the units in queue based on current
	 * user's race.
	 * 
	 * @param unitType
	 *            Unit's type number.
	 * @return Resource id.
	 */
	public static int getUnitQueueIcon(String unitType) {

		// The race is read from App on each check, not once. The code sets must stay in step with
		// getUnitIcon so that each unit has a queue-sized counterpart.
		if (App.getRace() == App.RaceType.NOMAD) {

			if (unitType.equals("C1")) {
				return R.drawable.nc1_1;
			} else if (unitType.equals("C2")) {
				return R.drawable.nc2_1;
			} else if (unitType.equals("C3")) {
				return R.drawable.nc3_1;
			} else if (unitType.equals("C4")) {
				return R.drawable.nc4_1;
			} else if (unitType.equals("K1")) {
				return R.drawable.nk1_1;
			} else if (unitType.equals("K2")) {
				return R.drawable.nk2_1;
			} else if (unitType.equals("K3")) {
				return R.drawable.nk3_1;
			} else if (unitType.equals("K4")) {
				return R.drawable.nk4_1;
			} else if (unitType.equals("K5")) {
				return R.drawable.nk5_1;
			} else if (unitType.equals("KS")) {
				return R.drawable.nks_1;
			} else if (unitType.equals("CT")) {
				return R.drawable.nct_1;
			} else if (unitType.equals("M1")) {
				return R.drawable.nm1_1;
			} else if (unitType.equals("M2")) {
				return R.drawable.nm2_1;
			} else if (unitType.equals("P1")) {
				return R.drawable.np1_1;
			} else if (unitType.equals("P2")) {
				return R.drawable.np2_1;
			} else if (unitType.equals("S1")) {
				return R.drawable.ns1_1;
			} else if (unitType.equals("S2")) {
				return R.drawable.ns2_1;
			} else if (unitType.equals("S3")) {
				return R.drawable.ns3_1;
			}
		}

		if (App.getRace() == App.RaceType.IMPERIAN) {
			if (unitType.equals("C1")) {
				return R.drawable.ic1_1;
			} else if (unitType.equals("C2")) {
				return R.drawable.ic2_1;
			} else if (unitType.equals("C3")) {
				return R.drawable.ic3_1;
			} else if (unitType.equals("C4")) {
				return R.drawable.ic4_1;
			} else if (unitType.equals("CT")) {
				return R.drawable.ict_1;
			} else if (unitType.equals("K1")) {
				return R.drawable.ik1_1;
			} else if (unitType.equals("K2")) {
				return R.drawable.ik2_1;
			} else if (unitType.equals("K3")) {
				return R.drawable.ik3_1;
			} else if (unitType.equals("KS")) {
				return R.drawable.iks_1;
			} else if (unitType.equals("M1")) {
				return R.drawable.im1_1;
			} else if (unitType.equals("M2")) {
				return R.drawable.im2_1;
			} else if (unitType.equals("M3")) {
				return R.drawable.im3_1;
			} else if (unitType.equals("P1")) {
				return R.drawable.ip1_1;
			} else if (unitType.equals("P2")) {
				return R.drawable.ip2_1;
			} else if (unitType.equals("P3")) {
				return R.drawable.ip3_1;
			} else if (unitType.equals("S1")) {
				return R.drawable.is1_1;
			} else if (unitType.equals("S2")) {
				return R.drawable.is2_1;
			} else if (unitType.equals("S3")) {
				return R.drawable.is3_1;
			}
		}

		return R.drawable.img_unit_queue_placeholder;
	}

	/**
	 * Returns drawable resource id for building or research based on its
	 * buildingTypeId.
	 * 
	 * @param buildingTypeId
	 *            Building's type number.
	 * @return Resource id.
	 */
	public static int getBuildingAndResearchIcon(int buildingTypeId) {
		int result;

		// Ids 11 and 33 have no case, so they get the placeholder together with any other unlisted
		// id. Ids 7, 8, 12, 36, 37 and 39 have a separate Nomad image. Every race other than
		// NOMAD, including a null race, gets the base image.
		switch (buildingTypeId) {
		case 1:
			result = R.drawable.br1;
			break;
		case 2:
			result = R.drawable.br2;
			break;
		case 3:
			result = R.drawable.br3;
			break;
		case 4:
			result = R.drawable.br4;
			break;
		case 5:
			result = R.drawable.br5;
			break;
		case 6:
			result = R.drawable.br6;
			break;
		case 7:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br7n;
			} else {
				result = R.drawable.br7;
			}
			break;
		case 8:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br8n;
			} else {
				result = R.drawable.br8;
			}

			break;
		case 9:
			result = R.drawable.br9;
			break;
		case 10:
			result = R.drawable.br10;
			break;
		case 12:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br12n;
			} else {
				result = R.drawable.br12;
			}
			break;
		case 13:
			result = R.drawable.br13;
			break;
		case 14:
			result = R.drawable.br14;
			break;
		case 15:
			result = R.drawable.br15;
			break;
		case 16:
			result = R.drawable.br16;
			break;
		case 17:
			result = R.drawable.br17;
			break;
		case 18:
			result = R.drawable.br18;
			break;
		case 19:
			result = R.drawable.br19;
			break;
		case 20:
			result = R.drawable.br20;
			break;
		case 21:
			result = R.drawable.br21;
			break;
		case 22:
			result = R.drawable.br22;
			break;
		case 23:
			result = R.drawable.br23;
			break;
		case 24:
			result = R.drawable.br24;
			break;
		case 25:
			result = R.drawable.br25;
			break;
		case 26:
			result = R.drawable.br26;
			break;
		case 27:
			result = R.drawable.br27;
			break;
		case 28:
			result = R.drawable.br28;
			break;
		case 29:
			result = R.drawable.br29;
			break;
		case 30:
			result = R.drawable.br30;
			break;
		case 31:
			result = R.drawable.br31;
			break;
		case 32:
			result = R.drawable.br32;
			break;
		case 34:
			result = R.drawable.br34;
			break;
		case 35:
			result = R.drawable.br35;
			break;
		case 36:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br36n;
			} else {
				result = R.drawable.br36;
			}
			break;
		case 37:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br37n;
			} else {
				result = R.drawable.br37;
			}
			break;
		case 38:
			result = R.drawable.br38;
			break;
		case 39:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br39n;
			} else {
				result = R.drawable.br39;
			}
			break;
		case 40:
			result = R.drawable.br40;
			break;
		case 41:
			result = R.drawable.br41;
			break;
		case 42:
			result = R.drawable.br42;
			break;
		case 43:
			result = R.drawable.br43;
			break;
		case 44:
			result = R.drawable.br44;
			break;
		case 45:
			result = R.drawable.br45;
			break;
		case 46:
			result = R.drawable.br46;
			break;
		default:
			result = R.drawable.img_building_research_placeholder;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for building type and building in queue
	 * based on their buildingTypeId.
	 * 
	 * @param buildingTypeId
	 *            Building's type number.
	 * @return Resource id.
	 */
	public static int getBuildingAndResearchQueueIcon(int buildingTypeId) {
		int result;

		// The id set and the Nomad-specific ids must match getBuildingAndResearchIcon, so that a
		// building shown in a list and in the queue uses the same artwork family.
		switch (buildingTypeId) {
		case 1:
			result = R.drawable.br1_1;
			break;
		case 2:
			result = R.drawable.br2_1;
			break;
		case 3:
			result = R.drawable.br3_1;
			break;
		case 4:
			result = R.drawable.br4_1;
			break;
		case 5:
			result = R.drawable.br5_1;
			break;
		case 6:
			result = R.drawable.br6_1;
			break;
		case 7:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br7n_1;
			} else {
				result = R.drawable.br7_1;
			}
			break;
		case 8:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br8n_1;
			} else {
				result = R.drawable.br8_1;
			}

			break;
		case 9:
			result = R.drawable.br9_1;
			break;
		case 10:
			result = R.drawable.br10_1;
			break;
		case 12:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br12n_1;
			} else {
				result = R.drawable.br12_1;
			}
			break;
		case 13:
			result = R.drawable.br13_1;
			break;
		case 14:
			result = R.drawable.br14_1;
			break;
		case 15:
			result = R.drawable.br15_1;
			break;
		case 16:
			result = R.drawable.br16_1;
			break;
		case 17:
			result = R.drawable.br17_1;
			break;
		case 18:
			result = R.drawable.br18_1;
			break;
		case 19:
			result = R.drawable.br19_1;
			break;
		case 20:
			result = R.drawable.br20_1;
			break;
		case 21:
			result = R.drawable.br21_1;
			break;
		case 22:
			result = R.drawable.br22_1;
			break;
		case 23:
			result = R.drawable.br23_1;
			break;
		case 24:
			result = R.drawable.br24_1;
			break;
		case 25:
			result = R.drawable.br25_1;
			break;
		case 26:
			result = R.drawable.br26_1;
			break;
		case 27:
			result = R.drawable.br27_1;
			break;
		case 28:
			result = R.drawable.br28_1;
			break;
		case 29:
			result = R.drawable.br29_1;
			break;
		case 30:
			result = R.drawable.br30_1;
			break;
		case 31:
			result = R.drawable.br31_1;
			break;
		case 32:
			result = R.drawable.br32_1;
			break;
		case 34:
			result = R.drawable.br34_1;
			break;
		case 35:
			result = R.drawable.br35_1;
			break;
		case 36:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br36n_1;
			} else {
				result = R.drawable.br36_1;
			}
			break;
		case 37:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br37n_1;
			} else {
				result = R.drawable.br37_1;
			}
			break;
		case 38:
			result = R.drawable.br38_1;
			break;
		case 39:
			if (App.getRace() == App.RaceType.NOMAD) {
				result = R.drawable.br39n_1;
			} else {
				result = R.drawable.br39_1;
			}
			break;
		case 40:
			result = R.drawable.br40_1;
			break;
		case 41:
			result = R.drawable.br41_1;
			break;
		case 42:
			result = R.drawable.br42_1;
			break;
		case 43:
			result = R.drawable.br43_1;
			break;
		case 44:
			result = R.drawable.br44_1;
			break;
		case 45:
			result = R.drawable.br45_1;
			break;
		case 46:
			result = R.drawable.br46_1;
			break;
		default:
			result = R.drawable.img_building_research_queue_placeholder;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for current quest/achievement based on quest
	 * category id.
	 * 
	 * @param questId
	 *            Quest category number.
	 * @return Resource id.
	 */
	public static int getQuestIcon(int questId) {
		int result;

		switch (questId) {
		default:
			result = R.drawable.img_quest_placeholder;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for current mission based on mission type
	 * id.
	 * 
	 * @param missionTypeId
	 *            Mission type number.
	 * @param actionTypeId
	 *            Its action type number.
	 * @return Resource id.
	 */
	public static int getMissionIcon(int missionTypeId, int actionTypeId) {
		return getMissionIcon(missionTypeId, actionTypeId, false);
	}

	/**
	 * Returns drawable resource id for current mission based on mission type
	 * id.
	 * 
	 * @param missionTypeId
	 *            Mission type number.
	 * @param actionTypeId
	 *            Its action type number.
	 * @param isSmall
	 *            Is it a small icon for menu items only.
	 * @return Resource id.
	 */
	private static int getMissionIcon(int missionTypeId, int actionTypeId,
			boolean isSmall) {
		// Every case and the default assign result, so this initial value is always overwritten.
		int result = R.drawable.img_side_menu_mission_13;

		// Several mission types share one image: 3, 6 and 9 use icon 13, and 2 and 7 use icon 10.
		// Types 1 and 10 are further split by action type. Type 11 and any unlisted type get the
		// mission placeholder.
		switch (missionTypeId) {
		case 1:
			// The outgoing action icon set overlaps with the mission icons. Action type 1 resolves
			// to the same icon 5 as mission type 5.
			result = getOutgoingAttack(actionTypeId, isSmall);
			break;
		case 2:
			result = R.drawable.img_side_menu_mission_10;
			if (!isSmall) {
				result = R.drawable.img_missions_10;
			}
			break;
		case 3:
			result = R.drawable.img_side_menu_mission_13;
			if (!isSmall) {
				result = R.drawable.img_missions_13;
			}
			break;
		case 4:
			result = R.drawable.img_side_menu_mission_12;
			if (!isSmall) {
				result = R.drawable.img_missions_12;
			}
			break;
		case 5:
			result = R.drawable.img_side_menu_mission_5;
			if (!isSmall) {
				result = R.drawable.img_missions_5;
			}
			break;
		case 6:
			result = R.drawable.img_side_menu_mission_13;
			if (!isSmall) {
				result = R.drawable.img_missions_13;
			}
			break;
		case 7:
			result = R.drawable.img_side_menu_mission_10;
			if (!isSmall) {
				result = R.drawable.img_missions_10;
			}
			break;
		case 8:
			result = R.drawable.img_side_menu_mission_11;
			if (!isSmall) {
				result = R.drawable.img_missions_11;
			}
			break;
		case 9:
			result = R.drawable.img_side_menu_mission_13;
			if (!isSmall) {
				result = R.drawable.img_missions_13;
			}
			break;
		case 10:
			result = getIncomingAttackIcon(actionTypeId, isSmall);
			break;
		case 12:
			result = R.drawable.img_side_menu_mission_14;
			if (!isSmall) {
				result = R.drawable.img_missions_14;
			}
			break;
		default:
			result = R.drawable.img_side_menu_mission_placeholder;
			if (!isSmall) {
				result = R.drawable.img_missions_placeholder;
			}
		}

		return result;
	}

	/**
	 * Only action types 0, 1, 2, 4 and 6 have icons. Any other action type returns -1, which is
	 * not a drawable id, so callers must check for it before use.
	 */
	private static final int getOutgoingAttack(int actionType, boolean isSmall) {
		int result = -1;

		switch (actionType) {
		case 0:
			result = R.drawable.img_side_menu_mission_4;
			if (!isSmall) {
				result = R.drawable.img_missions_4;
			}
			break;
		case 1:
			result = R.drawable.img_side_menu_mission_5;
			if (!isSmall) {
				result = R.drawable.img_missions_5;
			}
			break;
		case 2:
			result = R.drawable.img_side_menu_mission_6;
			if (!isSmall) {
				result = R.drawable.img_missions_6;
			}
			break;
		case 4:
			result = R.drawable.img_side_menu_mission_9;
			if (!isSmall) {
				result = R.drawable.img_missions_9;
			}
			break;
		case 6:
			result = R.drawable.img_side_menu_mission_8;
			if (!isSmall) {
				result = R.drawable.img_missions_8;
			}
			break;
		}

		return result;
	}

	/**
	 * Only action types 0, 1 and 2 have icons. Any other value returns -1.
	 */
	private static final int getIncomingAttackIcon(int actionType,
			boolean isSmall) {
		int result = -1;

		switch (actionType) {
		case 0:
			result = R.drawable.img_side_menu_mission_1;
			if (!isSmall) {
				result = R.drawable.img_missions_1;
			}
			break;
		case 1:
			result = R.drawable.img_side_menu_mission_2;
			if (!isSmall) {
				result = R.drawable.img_missions_2;
			}
			break;
		case 2:
			result = R.drawable.img_side_menu_mission_3;
			if (!isSmall) {
				result = R.drawable.img_missions_3;
			}
			break;
		}

		return result;
	}

	/**
	 * Returns small drawable resource id for current mission based on mission
	 * type id.
	 * 
	 * @param missionTypeId
	 *            Mission type number.
	 * @param actionTypeId
	 *            Its action type number.
	 * @return Resource id.
	 */
	public static int getMissionSmallIcon(int missionTypeId, int actionTypeId) {
		return getMissionIcon(missionTypeId, actionTypeId, true);
	}

	/**
	 * Returns drawable resource id for current race type.
	 * 
	 * @param raceTypeId
	 *            Race type number.
	 * @return Resource id.
	 */
	public static int getRaceIcon(int raceTypeId) {
		// Only race ids 1 and 2 have icons; any other id keeps the placeholder.
		int result = R.drawable.img_race_placeholder;

		switch (raceTypeId) {
		case 1:
			result = R.drawable.img_race_imperian;
			break;
		case 2:
			result = R.drawable.img_race_nomad;
			break;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for current race type.
	 * 
	 * @param raceTypeId
	 *            Race type number.
	 * @return Resource id.
	 */
	public static int getRaceBigAvatarIcon(int raceTypeId) {
		// Only race ids 1 and 2 have a default avatar; any other id keeps the big placeholder.
		int result = R.drawable.img_avatar_default_placeholder_big;

		switch (raceTypeId) {
		case 1:
			result = R.drawable.img_avatar_default_imperian_1;
			break;
		case 2:
			result = R.drawable.img_avatar_default_nomad_1;
			break;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for special resource.
	 * 
	 * @param resName
	 *            Name of resource.
	 * @return Resource id.
	 */
	public static int getSpecialResourceIcon(String resName) {
		int result = R.drawable.img_special_res_placeholder;

		// Only "cotton" is recognised, and the match is case-sensitive. Any other name gets the
		// placeholder, and a null name throws NullPointerException.
		if (resName.equals("cotton")) {
			result = R.drawable.img_special_res_cotton;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for rank based on current users rank type
	 * id.
	 * 
	 * @param rankId
	 *            Rank identifier.
	 * @return Resource id.
	 */
	public static int getRankIcon(int rankId) {
		// Rank ids 2 to 18 map to images numbered one lower; for example, rank 10 gets
		// img_rank_09. Rank 1 and any id outside that range return -1.
		int result = -1;

		switch (rankId) {
		case 2:
			result = R.drawable.img_rank_01;
			break;
		case 3:
			result = R.drawable.img_rank_02;
			break;
		case 4:
			result = R.drawable.img_rank_03;
			break;
		case 5:
			result = R.drawable.img_rank_04;
			break;
		case 6:
			result = R.drawable.img_rank_05;
			break;
		case 7:
			result = R.drawable.img_rank_06;
			break;
		case 8:
			result = R.drawable.img_rank_07;
			break;
		case 9:
			result = R.drawable.img_rank_08;
			break;
		case 10:
			result = R.drawable.img_rank_09;
			break;
		case 11:
			result = R.drawable.img_rank_10;
			break;
		case 12:
			result = R.drawable.img_rank_11;
			break;
		case 13:
			result = R.drawable.img_rank_12;
			break;
		case 14:
			result = R.drawable.img_rank_13;
			break;
		case 15:
			result = R.drawable.img_rank_14;
			break;
		case 16:
			result = R.drawable.img_rank_15;
			break;
		case 17:
			result = R.drawable.img_rank_16;
			break;
		case 18:
			result = R.drawable.img_rank_17;
			break;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for user's online status.
	 * 
	 * @param isOnline
	 *            Is player online.
	 * @return Resource id.
	 */
	public static int getOnlineOfflineIcon(boolean isOnline) {
		int result = R.drawable.img_palyer_offline;

		if (isOnline) {
			result = R.drawable.img_player_online;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for the resources.
	 * 
	 * @param resourceType
	 *            Resource identifier
	 * @return Resource id.
	 */
	public static int getResourceIcon(int resourceType) {
		// Only resource types 1 to 3 have icons. Any other type returns 0, which is not a valid
		// drawable id.
		int result = 0;

		switch (resourceType) {
		case 1:
			result = R.drawable.img_res_wood;
			break;
		case 2:
			result = R.drawable.img_res_iron;
			break;
		case 3:
			result = R.drawable.img_res_stone;
			break;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for the terrain type.
	 * 
	 * @param terrainType
	 *            Terrain type identifier
	 * @return Resource id
	 */
	public static int getTerrainTypeIcon(int terrainType) {
		// Terrain type 0 and any id outside 1 to 6 share the type_0 image.
		int result = R.drawable.img_province_type_0;

		switch (terrainType) {
		case 1:
			result = R.drawable.img_province_type_1;
			break;
		case 2:
			result = R.drawable.img_province_type_2;
			break;
		case 3:
			result = R.drawable.img_province_type_3;
			break;
		case 4:
			result = R.drawable.img_province_type_4;
			break;
		case 5:
			result = R.drawable.img_province_type_5;
			break;
		case 6:
			result = R.drawable.img_province_type_6;
			break;
		}

		return result;
	}

	/**
	 * Returns icon for quest category based on its current status.
	 * 
	 * @param questCategoryId
	 *            Quest category identifier
	 * @param selected
	 *            Is this category selected
	 * @param completed
	 *            Are all quests in this category completed
	 * @param disabled
	 *            Is this category disabled (and all quests that belongs to it)
	 * @return resource id
	 */
	public static int getQuestCategoryIcon(int questCategoryId,
			boolean selected, boolean completed, boolean disabled) {

		int result;

		// Only the category ids listed here have icons. Any other id, including 0, gets the shared
		// quest placeholder, whatever the three flags are.
		switch (questCategoryId) {
		case 1: // Производство / Production
			result = R.drawable.img_quests_productin_1;

			// With neither selected nor completed set, the variant 1 assigned above is kept. The
			// three branches cover the other three flag combinations, and the same 1 to 5 suffix
			// scheme repeats in every category below.
			if (selected == false && completed == true) {
				result = R.drawable.img_quests_productin_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_productin_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_productin_4;
			}

			// The disabled check runs after the selected/completed choice and overrides it.
			// Variant 5 wins whatever the other two flags are, so this step must stay last.
			if (disabled) {
				result = R.drawable.img_quests_productin_5;
			}
			break;
		case 2: // Управление на населението / Population management
			result = R.drawable.img_quests_population_management_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_population_management_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_population_management_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_population_management_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_population_management_5;
			}
			break;
		case 9: // Глобални планове / Global Plans
			result = R.drawable.img_quests_global_plan_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_global_plan_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_global_plan_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_global_plan_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_global_plan_5;
			}
			break;
		case 12: // Отбрана / Defence
			result = R.drawable.img_quests_defense_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_defense_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_defense_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_defense_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_defense_5;
			}
			break;
		case 18: // Военни дейности / Military Affairs
			result = R.drawable.img_quests_military_affairs_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_military_affairs_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_military_affairs_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_military_affairs_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_military_affairs_5;
			}
			break;
		case 21: // Експанзия / Expansion
			result = R.drawable.img_quests_expansion_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_expansion_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_expansion_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_expansion_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_expansion_5;
			}
			break;
		case 30: // Управление на ресурсите / Resource management
			result = R.drawable.img_quests_resurce_management_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_resurce_management_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_resurce_management_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_resurce_management_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_resurce_management_5;
			}
			break;
		case 34: // Армия / Army
			result = R.drawable.img_quests_army_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_army_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_army_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_army_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_army_5;
			}
			break;
		case 35: // Предимства чрез "Gold" / Benefits "Gold"
			result = R.drawable.img_quests_premium_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_premium_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_premium_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_premium_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_premium_5;
			}
			break;
		case 36: // Игра в екип / Team Play
			result = R.drawable.img_quests_team_play_1;

			if (selected == false && completed == true) {
				result = R.drawable.img_quests_team_play_2;
			} else if (selected == true && completed == false) {
				result = R.drawable.img_quests_team_play_3;
			} else if (selected == true && completed == true) {
				result = R.drawable.img_quests_team_play_4;
			}

			if (disabled) {
				result = R.drawable.img_quests_team_play_5;
			}
			break;
		default:
			result = R.drawable.img_quest_placeholder;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for the item we are receiving based on the
	 * key in current situation
	 * 
	 * @param rewardType
	 *            Key for the reward we get.
	 * @return Resource id.
	 */
	public static int getRewardIcon(String rewardType) {
		int result;

		if (rewardType.equals("wood")) {
			result = R.drawable.img_reward_resource_1;
		} else if (rewardType.equals("iron")) {
			result = R.drawable.img_reward_resource_2;
		} else if (rewardType.equals("stone")) {
			result = R.drawable.img_reward_resource_3;
		} else if (rewardType.equals("gold")) {
			result = R.drawable.img_reward_resource_4;
		} else if (rewardType.equals("happiness")) {
			result = R.drawable.img_reward_resource_5;
		} else if (rewardType.equals("cut_research_time")) {
			result = R.drawable.img_reward_resource_6;
		} else if (rewardType.equals("empty")) {
			// The "empty" key uses the history drawable here as well, so both reward methods show
			// the same image for it.
			result = R.drawable.img_reward_history_resource_7;
		} else if (rewardType.equals("resource")) {
			result = R.drawable.img_special_raward_2;
		} else if (rewardType.equals("army")) {
			result = R.drawable.img_special_raward_1;
		} else {
			// Any key not matched above is treated as a unit type code and resolved against the
			// current user's race. An unknown or misspelled key therefore ends up as the unit
			// placeholder rather than failing. A null key throws NullPointerException at the first
			// equals call.
			result = getUnitIcon(rewardType);
		}

		return result;
	}

	/**
	 * Returns drawable resource id for the item we are receiving based on the
	 * key in current situation
	 * 
	 * @param rewardType
	 *            Key for the reward we get.
	 * @return Resource id.
	 */
	public static int getRewardHistoryIcon(String rewardType) {
		int result;

		if (rewardType.equals("wood")) {
			result = R.drawable.img_reward_history_resource_1;
		} else if (rewardType.equals("iron")) {
			result = R.drawable.img_reward_history_resource_2;
		} else if (rewardType.equals("stone")) {
			result = R.drawable.img_reward_history_resource_3;
		} else if (rewardType.equals("gold")) {
			result = R.drawable.img_reward_history_resource_4;
		} else if (rewardType.equals("cut_research_time")) {
			result = R.drawable.img_reward_history_resource_5;
		} else if (rewardType.equals("happiness")) {
			result = R.drawable.img_reward_history_resource_6;
		} else if (rewardType.equals("empty")) {
			result = R.drawable.img_reward_history_resource_7;
		} else {
			// Unmatched keys fall through to the queue-sized unit icons. This method has no
			// "resource" or "army" branch, so those keys also reach getUnitQueueIcon and get its
			// placeholder.
			result = getUnitQueueIcon(rewardType);
		}

		return result;
	}

	/**
	 * Returns drawable resource id for the item we get based on the reward
	 * category id
	 * 
	 * @param categoryId
	 *            Category id of the current reward.
	 * @return Resource id.
	 */
	public static int getRewardCategoryIcon(int categoryId) {

		// Category ids are offset by one: category 1 gets chest_2. Category 0 and any unknown id
		// keep chest_1.
		int result = R.drawable.img_chest_1;

		switch (categoryId) {
		case 1: // Обикновен сандък / Common chest
			result = R.drawable.img_chest_2;
			break;
		case 2: // Рядък сандък / Rare chest
			result = R.drawable.img_chest_3;
			break;
		case 3: // Епичен сандък / Epic Chest
			result = R.drawable.img_chest_4;
			break;
		case 4: // Нечестивата Хермела / Unholy Hermela
			result = R.drawable.img_chest_5;
			break;
		case 5: // Вечният Огън/ Eternal Fire
			result = R.drawable.img_chest_6;
			break;
		}

		return result;
	}

	/**
	 * This method numbers categories the same way as getRewardCategoryIcon, shifted by one, but it
	 * also covers category 6, which getRewardCategoryIcon does not. Unknown ids keep
	 * history_chest_1.
	 */
	public static int getTempleHistoryChest(int categoryId) {
		int result = R.drawable.img_history_chest_1;

		switch (categoryId) {
		case 1:
			result = R.drawable.img_history_chest_2;
			break;
		case 2:
			result = R.drawable.img_history_chest_3;
			break;
		case 3:
			result = R.drawable.img_history_chest_4;
			break;
		case 4:
			result = R.drawable.img_history_chest_5;
			break;
		case 5:
			result = R.drawable.img_history_chest_6;
			break;
		case 6:
			result = R.drawable.img_history_chest_7;
			break;
		}

		return result;
	}
	/**
	 * Returns drawable resource id for the item we get based on the reward
	 * category id
	 * 
	 * @param categoryId
	 *            Category id of the current reward.
	 * @return Resource id.
	 */
	public static int getRewardCategoryIconEmpty(int categoryId) {

		// The open-chest ids follow the same one-step offset as getRewardCategoryIcon, so both
		// methods must change together.
		int result = R.drawable.img_chest_1_open;

		switch (categoryId) {
		case 1: // Обикновен сандък / Common chest
			result = R.drawable.img_chest_2_open;
			break;
		case 2: // Рядък сандък / Rare chest
			result = R.drawable.img_chest_3_open;
			break;
		case 3: // Епичен сандък / Epic Chest
			result = R.drawable.img_chest_4_open;
			break;
		case 4: // Нечестивата Хермела / Unholy Hermela
			result = R.drawable.img_chest_5_open;
			break;
		case 5: // Вечният Огън/ Eternal Fire
			result = R.drawable.img_chest_6_open;
			break;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for happiness based on the category id.
	 * 
	 * @param categoryId
	 *            Id of the happiness category.
	 * @return Resource id.
	 */
	public static int getHapinessCategoryIcon(int categoryId) {

		int result;

		// Happiness categories 1 to 4 reuse the same drawables that getHappinessIcon picks by
		// value. Any other id gets the placeholder.
		switch (categoryId) {
		case 1:
			result = R.drawable.img_res_happiness_1;
			break;
		case 2:
			result = R.drawable.img_res_happiness_2;
			break;
		case 3:
			result = R.drawable.img_res_happiness_3;
			break;
		case 4:
			result = R.drawable.img_res_happiness_4;
			break;
		default:
			result = R.drawable.img_res_happiness_placeholder;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for the status icon based on the state id.
	 * 
	 * @param stateId
	 *            Id of the current state.
	 * @return Resource id.
	 */
	public static int getStatusIcon(int stateId) {

		int result;

		// State ids 1 to 8 map to images with the same number; any other id gets the placeholder.
		switch (stateId) {
		case 1:
			result = R.drawable.img_player_state_1;
			break;
		case 2:
			result = R.drawable.img_player_state_2;
			break;
		case 3:
			result = R.drawable.img_player_state_3;
			break;
		case 4:
			result = R.drawable.img_player_state_4;
			break;
		case 5:
			result = R.drawable.img_player_state_5;
			break;
		case 6:
			result = R.drawable.img_player_state_6;
			break;
		case 7:
			result = R.drawable.img_player_state_7;
			break;
		case 8:
			result = R.drawable.img_player_state_8;
			break;
		default:
			result = R.drawable.img_player_state_placeholder;
		}

		return result;
	}

	/**
	 * Unlike the reward chest methods, chest ids here map to images with the same number, and
	 * unknown ids get a dedicated placeholder.
	 */
	public static int getChestClosedIcon(int chestId) {

		int result;

		switch (chestId) {
		case 1: // Обикновен сандък / Common chest
			result = R.drawable.img_caskets_chest_1;
			break;
		case 2: // Рядък сандък / Rare chest
			result = R.drawable.img_caskets_chest_2;
			break;
		case 3: // Епичен сандък / Epic chest
			result = R.drawable.img_caskets_chest_3;
			break;
		case 4: // Нечестивата Хермела / Unholy Hermela
			result = R.drawable.img_caskets_chest_4;
			break;
		case 5: // Вечният огън / Eternal fire
			result = R.drawable.img_caskets_chest_5;
			break;
		case 6: // Пиратите / Pirates
			result = R.drawable.img_caskets_chest_6;
			break;
		case 7: // Инвентарски сандък / Inventory Chest
			result = R.drawable.img_caskets_chest_7;
			break;
		case 8: // Ковчегът на Проклетници/ Coffin of Witches
			result = R.drawable.img_caskets_chest_8;
			break;
		default:
			result = R.drawable.img_caskets_chest_placeholder;
		}

		return result;
	}

	/**
	 * Returns drawable resource id for caskets based on the chest id.
	 * 
	 * @param chestId
	 *            Id of the current chest.
	 * @return Resource id.
	 */
	public static int getChestOpenedIcon(int chestId) {

		int result;

		// The ids must match getChestClosedIcon one for one, so that a chest keeps the same
		// artwork when opened.
		switch (chestId) {
		case 1: // Обикновен сандък / Common chest
			result = R.drawable.img_caskets_chest_open_1;
			break;
		case 2: // Рядък сандък / Rare chest
			result = R.drawable.img_caskets_chest_open_2;
			break;
		case 3: // Епичен сандък / Epic chest
			result = R.drawable.img_caskets_chest_open_3;
			break;
		case 4: // Нечестивата Хермела / Unholy Hermela
			result = R.drawable.img_caskets_chest_open_4;
			break;
		case 5: // Вечният огън / Eternal fire
			result = R.drawable.img_caskets_chest_open_5;
			break;
		case 6: // Пиратите / Pirates
			result = R.drawable.img_caskets_chest_open_6;
			break;
		case 7: // Инвентарски сандък / Inventory Chest
			result = R.drawable.img_caskets_chest_open_7;
			break;
		case 8: // Ковчегът на Проклетници/ Coffin of Witches
			result = R.drawable.img_caskets_chest_open_8;
			break;
		default:
			result = R.drawable.img_caskets_chest_open_placeholder;
		}

		return result;
	}

	/**
	 * The value is floored before comparing, so the bands are 24 and below, 25 to 49, 50 to 74,
	 * and 75 or more. For example, 74.9 floors to 74 and gets happiness_2, while 75.0 keeps the
	 * initial happiness_1. A negative value such as -0.5 floors to -1 and gets happiness_4. NaN
	 * casts to 0, so it also gets happiness_4.
	 */
	public static int getHappinessIcon(double currentHappiness) {

		int result = R.drawable.img_res_happiness_1;
		int intHappiness = (int) Math.floor(currentHappiness);

		if (intHappiness < 75) {

			if (intHappiness <= 24) {
				result = R.drawable.img_res_happiness_4;
			} else if (intHappiness <= 49) {
				result = R.drawable.img_res_happiness_3;
			} else if (intHappiness < 75) {
				result = R.drawable.img_res_happiness_2;
			}

		}

		return result;
	}
}
