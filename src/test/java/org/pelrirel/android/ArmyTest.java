/*
 * These Robolectric tests drive the app's army screens: recruiting, training, disbanding,
 * upgrading, deploying, moving, attacking, missions, donations and reliefs. Each test starts in
 * the village and reaches a screen by tapping the village, clicking texts and buttons, or calling
 * App.navigate through open. It then checks two things: the requests the GameServer recorded for a
 * screen key and action, and the texts and toasts the UI shows. Server state and app-wide flags
 * persist between tests, so reset runs first in every test. The private helpers at the end wrap
 * navigation, searching, seek bars and reading text.
 */
package org.pelrirel.android;

import static org.pelrirel.android.Host.tapVillage;
import static org.pelrirel.android.Host.sent;
import static org.pelrirel.android.Host.clickText;
import static org.pelrirel.android.Host.shown;
import static org.pelrirel.android.Host.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.model.gen.CommandCenterHome_Model;
import org.pelrirel.android.screen.SwipeableSimpleScreen;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Army: recruit, train, disband, upgrade, deploy, move, attack, missions, donations, reliefs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ArmyTest {

	@Before
	public void reset() throws Exception {
		// Clears the requests recorded by earlier tests, so each sent and lastRequest check here
		// sees only this test's traffic.
		Host.server().reset();
		// The swipe flag is app-wide state, so it is cleared too; otherwise one test's swipe could
		// carry into the next.
		App.clearSwipeFlag();
	}

	/** Infantry barracks (zone 1) → recruit; unit info, then 20 swordsmen through the dialog. */
	@Test
	public void recruitUnits() throws Exception {
		Host.enterVillage();
		// The coordinates fall on the infantry barracks zone of the village view.
		tapVillage(142, 282);
		Host.waitForText("Infantry barracks");
		// shown(id, 0) takes the first shown view with that id; the badge here counts 3.
		assertEquals("3", ((TextView) shown(R.id.textviewBadge, 0)).getText().toString());
		clickText("Recruit");
		Host.waitForText("Heavy swordsmen");
		// The recruit screen loads with buildType 7, the same value the hire request carries
		// below.
		assertEquals("7", sent("1203", "load").params.get("params[buildType]"));
		// The wood stock before hiring; it is compared again after the hire.
		Host.waitForText("12 500");

		shown(R.id.unit_icon, 0).performClick();
		Host.waitForText("Attack 4, defence 6. Upkeep: 0.5 gold per hour");
		Host.click(R.id.closeButton);

		shown(R.id.recruit_btn, 0).performClick();
		// slide sets the progress and runs the main looper, so the dialog's totals are recomputed
		// before they are read.
		slide(R.id.seek_bar, 20);
		// Twenty swordsmen cost 800 wood, which is 40 wood each.
		assertEquals("800", text(R.id.total_wood));
		Host.click(R.id.hire_btn);
		GameServer.Request hire = sent("1203", "hire");
		assertEquals("7", hire.params.get("params[buildType]"));
		// The count's field name is built from the unit id, so vid M1 pairs with recruitM1.
		assertEquals("M1", hire.params.get("params[formData][vid]"));
		assertEquals("20", hire.params.get("params[formData][recruitM1]"));
		waitForToast("20 Swordsmen have started their training.");
		// 12 500 − 800 = 11 700: the reloaded stock shows the paid wood.
		Host.waitForText("11 700");

		// a swipe to the next province reloads the recruits there
		((SwipeableSimpleScreen) App.screenHostActivity.mCurrentScreen).onProvinceRequestNext();
		Host.waitForText("Recruit infantry [7]");
		// The reload after the swipe sends the province as a top-level prov parameter, not inside
		// params[...].
		assertEquals("7", sent("1203", "load").params.get("prov"));
	}

	/** Rule: a count the wood cannot pay is refused in the dialog and nothing is sent. */
	@Test
	public void recruitDialogRefusesWhatWoodCannotPay() throws Exception {
		Host.enterVillage();
		open(1232, null);
		Host.waitForText("Crossbowmen");
		// Index 3 picks the fourth shown recruit button.
		shown(R.id.recruit_btn, 3).performClick();
		slide(R.id.seek_bar, 40);
		// The button label is checked before the click.
		assertEquals("Transport and hire", text(R.id.hire_btn));
		Host.click(R.id.hire_btn);
		Host.waitForText("You do not have enough wood.");
		// No hire request reached the server, so the refusal happened in the dialog itself.
		assertNull(Host.server().lastRequest("1203", "hire"));
	}

	/** Trainings of the infantry barracks: mobilize the ready one, finish the others at once. */
	@Test
	public void unitsInTraining() throws Exception {
		Host.enterVillage();
		tapVillage(142, 282);
		clickText("Soldiers in training");
		Host.waitForText("Joins the army in 23:10:00");
		// sent is called without a check, only to require that the trainings screen loaded.
		sent("1207", "load");
		clickText("Mobilize");
		// Each training is identified by its id: the ready one is 503 and the one finished at once
		// is 502.
		assertEquals("503", sent("1207", "mobilize").params.get("params[formData][training]"));
		waitForToast("40 Archers joined your army.");
		clickText("Finish now");
		assertEquals("502", sent("1207", "instantTrain").params.get("params[formData][training]"));

		clickText("Finish all now");
		GameServer.Request all = sent("1207", "instantTrainAll");
		// The finish-all request lists every remaining training under indexed keys, 0 and 1.
		assertEquals("501", all.params.get("params[formData][trainings][0]"));
		assertEquals("502", all.params.get("params[formData][trainings][1]"));
		waitForToast("All trainings are finished.");
		clickText("Mobilize all");
		sent("1207", "mobilizeAll");
	}

	/** Rally point command center → disband 30 archers; the castle's disband needs a leader. */
	@Test
	public void disbandUnits() throws Exception {
		Host.enterVillage();
		open(1379, null);
		clickText("Disband");
		// The archers' row is found and opened by its count, 120.
		Host.waitForText("120");
		clickText("120");
		slide(R.id.seekBarMove, 30);
		// Disbanding 30 archers returns 825.0 wood, which is 27.5 per archer.
		assertEquals("825.0", text(R.id.txtWood));
		Host.click(R.id.btnDisband);
		GameServer.Request send = sent("1208", "send");
		assertEquals("S1", send.params.get("params[formData][vid]"));
		// As with recruiting, the count's key is recruit followed by the unit id, S1.
		assertEquals("30", send.params.get("params[formData][recruitS1]"));
		waitForToast("30 Archers went home.");

		open(1405, null);
		sent("1405", "load");
		clickText("Disband");
		// The castle's center refuses the disband with a message.
		Host.waitForText("Only the alliance leaders can disband the castle army.");
	}

	/** Upgrade 25 swordsmen to heavy swordsmen in the infantry barracks. */
	@Test
	public void upgradeUnits() throws Exception {
		Host.enterVillage();
		open(1220, null);
		Host.waitForText("Heavy swordsmen");
		assertEquals("7", sent("1209", "load").params.get("params[buildType]"));
		// Longbowmen are the fourth row; their upgrade costs more than the stock, so the button
		// starts disabled.
		assertFalse(shown(R.id.upgrade_btn, 3).isEnabled()); // longbowmen cost more than the stock
		shown(R.id.upgrade_btn, 0).performClick();
		slide(R.id.seek_bar, 25);
		// 25 of the 300 swordsmen that can be upgraded: the people total is not a warning
		int black = Host.current.getResources().getColor(R.color.TextColorBlack);
		assertEquals(black, ((TextView) shown(R.id.total_people, 0)).getCurrentTextColor());
		Host.click(R.id.hire_btn);
		GameServer.Request hire = sent("1209", "hire");
		assertEquals("M2", hire.params.get("params[formData][vid]"));
		// The upgrade names both ends: vid_from is the source unit M1 and vid is the target M2.
		// The count's key, recruitM2, uses the target.
		assertEquals("M1", hire.params.get("params[formData][vid_from]"));
		assertEquals("25", hire.params.get("params[formData][recruitM2]"));
		waitForToast("25 Heavy swordsmen are being trained from Swordsmen.");
	}

	/** The fortress (zone 7) opens the command center with its four entries. */
	@Test
	public void commandCenter() throws Exception {
		Host.enterVillage();
		tapVillage(468, 88); // fortress → command center
		Host.waitForText("Move army");
		sent("1181", "load");
		// Together with Move army, these are the four entries the command center must show.
		for (String item : new String[] { "Deployment", "Attack", "Espionage" }) {
			Host.waitForText(item);
		}
	}

	/** Rule: with negative gold the colony and rally point centers refuse to attack. */
	@Test
	public void commandCentersRefuseAttackOnNegativeGold() throws Exception {
		Host.enterVillage();
		// A static app flag that the command centers read; it makes them refuse before any attack
		// screen loads.
		App.goldIsPositive = false;
		open(1379, null);
		clickText("Attack");
		Host.waitForText("You cannot attack while your gold is negative.");
		open(1320, null);
		sent("1320", "load");
		clickText("Attack");
		Host.waitForText("You cannot attack while your gold is negative.");
		// No 1188 load was recorded, which proves neither center opened the attack screen.
		assertNull(Host.server().lastRequest("1188", "load"));
	}

	/** Deployment: 40 swordsmen into the garrison, then the formation picker. */
	@Test
	public void deployArmy() throws Exception {
		Host.enterVillage();
		tapVillage(468, 88); // fortress → command center
		Host.waitForText("Move army");
		clickText("Deployment");
		// 7600 is waited for only as a sign that the deployment screen has filled in.
		Host.waitForText("7600");
		// The formation starts at Wedge.
		assertEquals("Wedge", text(R.id.pickFormationButton));
		shown(R.id.garrisonIcon, 0).performClick();
		slide(R.id.seek_bar, 40);
		Host.click(R.id.applyIcon);
		// moveIn sends the chosen count keyed by unit id under params[units].
		assertEquals("40", sent("1182", "moveIn").params.get("params[units][M1]"));
		waitForToast("40 Swordsmen moved into the garrison.");
		// After the reply, the row shows 240.
		Host.waitForText("240");
		shown(R.id.deployIcon, 0).performClick();
		slide(R.id.seek_bar, 20);
		Host.click(R.id.applyIcon);
		assertEquals("20", sent("1182", "moveOut").params.get("params[units][M1]"));
		// The all-on-field button sends one request without any unit counts.
		shown(R.id.btn_all_on_field, 0).performClick();
		sent("1182", "moveAllArmyOut");

		shown(R.id.pickFormationButton, 0).performClick();
		Host.click(R.id.pickerArrowDown);
		// Two steps down from the default formation give formation 3 in the request.
		Host.click(R.id.pickerArrowDown);
		Host.click(R.id.okButton);
		assertEquals("3", sent("1182", "changeFormation").params.get("params[formation]"));
		waitForToast("The formation was changed.");
	}

	/** Move all the army to the garrison of province 7; the reply opens the missions. */
	@Test
	public void moveArmy() throws Exception {
		Host.enterVillage();
		tapVillage(468, 88); // fortress → command center
		Host.waitForText("Move army");
		clickText("Move army");
		Host.waitForText("300");
		// buttonAll selects every unit, so the move request carries 300 M1 and 80 K1.
		Host.click(R.id.buttonAll);
		Host.click(R.id.buttonNext);
		Host.waitForText("Free garrison");
		sent("1466", "load");
		Host.click(R.id.btn_move_to_garrison);
		// Moving before choosing a province is refused in the UI.
		Host.waitForText("Choose a destination first.");
		clickText("7");
		// Choosing province 7 shows its free garrison, 420.
		assertEquals("420", text(R.id.txt_free_garrison));
		Host.click(R.id.btn_move_to_garrison);
		GameServer.Request move = sent("1466", "moveToGarrison");
		// Selected provinces are sent as an indexed list; here only index 0, province 7.
		assertEquals("7", move.params.get("params[formData][selected_province][0]"));
		assertEquals("300", move.params.get("params[formData][M1]"));
		assertEquals("80", move.params.get("params[formData][K1]"));
		Host.waitForText("Attacks on me");
	}

	/** The empire tab assembles the armies of the other provinces (colonies left out). */
	@Test
	public void assembleEmpireArmy() throws Exception {
		Host.enterVillage();
		open(1183, null);
		((ViewGroup) shown(R.id.sys_tab_bar, 0)).getChildAt(1).performClick();
		Host.waitForText("Province 9: ");
		// Colonies are left out, so the colony's name must not appear anywhere in the screen's
		// description.
		assertFalse(Host.describe().contains("Ashford"));
		Host.click(R.id.scr1184_assemble_btn);
		// Assembling with nothing selected is refused.
		Host.waitForText("Choose a province first.");
		Host.click(R.id.scr1184_select_all_btn);
		// Selecting all relabels the button so that it deselects.
		assertEquals("Deselect all", text(R.id.scr1184_select_all_btn));
		Host.click(R.id.scr1184_assemble_btn);
		GameServer.Request assemble = sent("1184", "assemble");
		// Field and castle armies go under separate indexed keys: province 9 as move_field[1] and
		// province 7 as move_castle[0].
		assertEquals("9", assemble.params.get("params[formData][move_field][1]"));
		assertEquals("7", assemble.params.get("params[formData][move_castle][0]"));
		Host.waitForText("Attacks on me");
	}

	/** Fault: the colony's empire tab (1323) relabels its select-all button without a crash. */
	@Test
	public void colonyEmpireTabSelectsAll() throws Exception {
		Host.enterVillage();
		open(1322, null);
		// Waiting for 120 shows the colony center has loaded before its tab is switched.
		Host.waitForText("120");
		((ViewGroup) shown(R.id.sys_tab_bar, 0)).getChildAt(1).performClick();
		Host.waitForText("Province 9: ");
		Host.click(R.id.scr1184_select_all_btn);
		// The relabel must happen on this screen too, not only on 1184.
		assertEquals("Deselect all", text(R.id.scr1184_select_all_btn));
	}

	/** Attack: all units, a searched player, then a field battle; the reply opens the missions. */
	@Test
	public void attackPlayer() throws Exception {
		Host.enterVillage();
		tapVillage(468, 88); // fortress → command center
		Host.waitForText("Move army");
		clickText("Attack");
		Host.waitForText("300");
		sent("1188", "load");
		// Waits for the pending reply, so clicking all acts on the loaded army.
		Host.waitForReply();
		Host.click(R.id.scr1188_button_all);
		// Selecting all units sets the maximum cargo to 11 450.
		assertEquals("11 450", text(R.id.scr1188_textview_max_cargo));
		Host.click(R.id.scr1188_button_next);
		Host.click(R.id.attackscreen_textview_player);
		// search types the name and lets the search delay pass, so the results list appears.
		search("Bob");
		clickText("Bob [Iron Pact]");
		Host.waitForText("1 200 - 5 400");
		GameServer.Request load = sent("1191", "load");
		assertEquals("Bob", load.params.get("params[userName]"));
		// The player's load already carries the chosen army, prefixed M_ plus the unit id.
		assertEquals("300", load.params.get("params[army][M_M1]"));
		Host.click(R.id.attackscreen_textview_location); // the player's provinces: 31, 32, 40
		// One step down in the location picker picks the player's second province.
		Host.click(R.id.pickerArrowDown);
		Host.click(R.id.okButton);
		// Waits until a reload of 1191 carries the newly picked location.
		Host.waitFor(() -> "32".equals(Host.server().lastRequest("1191", "load").params.get("params[location]")));
		Host.click(R.id.attackscreen_button_field_battle);
		GameServer.Request attack = sent("1191", "attack");
		assertEquals("31", attack.params.get("params[location]"));
		// A field battle is attackType 2; the fortress siege in the castle test sends 1.
		assertEquals("2", attack.params.get("params[attackType]"));
		// The formation was never changed here, so the default, 1, is sent.
		assertEquals("1", attack.params.get("params[formation]"));
		assertEquals("80", attack.params.get("params[army][M_K1]"));
		Host.waitForText("Attacks on me");
	}

	/** Rules: a stack of fewer than five units, then fewer than 200 in all, stop the first step. */
	@Test
	public void attackNeedsEnoughUnits() throws Exception {
		Host.enterVillage();
		open(1188, null);
		clickText("300");
		// A stack of 3 is below the minimum group of 5.
		slide(R.id.seek_bar, 3);
		Host.click(R.id.seek_bar_button_ok);
		Host.click(R.id.scr1188_button_next);
		Host.waitForText("You cannot send a group of fewer than 5 units.");
		// The attack screen is reopened so the second rule starts from a fresh selection.
		open(1188, null);
		clickText("300");
		// 100 units pass the group rule but fall short of the 200 total.
		slide(R.id.seek_bar, 100);
		Host.click(R.id.seek_bar_button_ok);
		Host.click(R.id.scr1188_button_next);
		Host.waitForText("You need at least 200 units to attack.");
	}

	/** Fault: the castle's attack keeps the chosen units through the alliance search. */
	@Test
	public void castleAttackKeepsUnitsAndFormation() throws Exception {
		Host.enterVillage();
		open(1410, null);
		Host.waitForText("300");
		Host.click(R.id.scr1188_button_formation);
		// One step down gives formation 2, which the attack must still carry after the search.
		Host.click(R.id.pickerArrowDown);
		Host.click(R.id.okButton);
		Host.click(R.id.scr1188_button_all);
		Host.click(R.id.scr1188_button_next);
		Host.click(R.id.attackscreen_textview_player);
		search("Red");
		clickText("Red Sun");
		Host.waitForText("1 200 - 5 400");
		assertEquals("Red Sun", sent("1191", "load").params.get("params[userName]"));
		Host.click(R.id.attackscreen_button_fortress_siege);
		GameServer.Request attack = sent("1191", "attack");
		// All 300 swordsmen survive the trip through the alliance search.
		assertEquals("300", attack.params.get("params[army][M_M1]"));
		assertEquals("2", attack.params.get("params[formation]"));
		assertEquals("1", attack.params.get("params[attackType]"));
	}

	/** Annex province 15 with all units. */
	@Test
	public void annexProvince() throws Exception {
		Host.enterVillage();
		Bundle args = new Bundle();
		args.putString("location", "15");
		// attack_type 2 in the arguments comes back as attackType 2 in the send.
		args.putInt("attack_type", 2);
		open(1467, args);
		Host.waitForText("Annex");
		assertEquals("15", sent("1467", "load").params.get("params[location]"));
		// the grid has units, so its "no army" text stays hidden
		assertFalse(Host.findView(R.id.gridEmptyView).isShown());
		Host.click(R.id.scr1188_button_all);
		Host.click(R.id.scr1188_button_next);
		GameServer.Request send = sent("1467", "send");
		assertEquals("2", send.params.get("params[attackType]"));
		// All units includes the 12 of unit C1, keyed M_C1 like the attack screen's keys.
		assertEquals("12", send.params.get("params[army][M_C1]"));
		Host.waitForText("Attacks on me");
	}

	/** Missions: finish one now, open one and recall its army; the alliance tab is under construction. */
	@Test
	public void missions() throws Exception {
		Host.enterVillage();
		Host.click(R.id.imagePersonalAttacks);
		Host.waitForText("Attacks on me");
		// Speeding up the first mission sends its id, 9002, and the diamond price, 6.
		shown(R.id.btnNow, 0).performClick();
		GameServer.Request now = sent("1178", "fastMove");
		assertEquals("9002", now.params.get("params[id]"));
		assertEquals("6", now.params.get("params[pay]"));
		waitForToast("The mission was sped up.");

		shown(R.id.to_mission_details, 0).performClick();
		Host.waitForText("Max cargo");
		// The detail screen loads the same mission id that was sped up.
		assertEquals("9002", sent("1180", "load").params.get("params[id]"));
		Host.click(R.id.btn_return);
		GameServer.Request back = sent("1180", "backArmy");
		// Recalling sends back=1, and the detail then shows Returning.
		assertEquals("1", back.params.get("params[back]"));
		Host.waitForText("Returning");

		open(1178, null);
		((ViewGroup) shown(R.id.sys_tab_bar, 0)).getChildAt(1).performClick();
		Host.waitForText("This part of the game is not available yet.");
	}

	/** A member's mission detail (1132) shows what its opener passes. */
	@Test
	public void memberMissionDetail() throws Exception {
		Host.enterVillage();
		Bundle args = new Bundle();
		args.putString("to", "Sunreach 31");
		args.putString("from", "Province 4");
		args.putString("action_type", "2");
		// All the arguments are passed as strings, including time_left and counts.
		args.putString("time_left", "60000");
		args.putString("wood", "1200");
		args.putString("unit_count", "450");
		args.putStringArrayList("units", new ArrayList<String>(Arrays.asList("0", "M1", "300", "1", "S1", "150")));
		open(1132, args);
		Host.waitForText("To: Sunreach 31");
		// The string action_type "2" is shown as Field battle.
		Host.waitForText("Type: Field battle");
		Host.waitForText("150");
		// The detail still sends its own load after showing the passed values.
		sent("1132", "load");
	}

	/** The drawer's donate button opens the donation to castle 3: donate all units. */
	@Test
	public void donateArmy() throws Exception {
		Host.enterVillage();
		// The drawer's donate button may not exist yet right after entering, so the test waits for
		// it.
		Host.waitFor(() -> Host.findView(R.id.button_donate) != null);
		Host.click(R.id.button_donate);
		Host.waitForText("150");
		// The donation screen loads castle 3.
		assertEquals("3", sent("1050", "load").params.get("params[castleId]"));
		Host.click(R.id.buttonDonate);
		// Donating with no soldiers chosen is refused in the UI.
		Host.waitForText("Choose the soldiers first.");
		Host.click(R.id.buttonAll);
		// Choosing units shows the distance, 12.
		assertEquals("12", text(R.id.txtDistance));
		Host.click(R.id.buttonDonate);
		GameServer.Request send = sent("1050", "send");
		assertEquals("300", send.params.get("params[formData][M_M1]"));
		assertEquals("150", send.params.get("params[formData][M_S1]"));
		Host.waitForText("Attacks on me");
	}

	/** Alliance colonies: pick a member, then send 100 swordsmen anonymously to colony 21. */
	@Test
	public void sendRelief() throws Exception {
		Host.enterVillage();
		open(1154, null);
		Host.waitForText("Forest");
		Host.click(R.id.scr1154_header_edit);
		Host.click(R.id.pickerArrowDown);
		Host.click(R.id.okButton);
		// The picker's change triggers a reload for the picked member; the test waits until that
		// request carries a userId.
		Host.waitFor(() -> Host.server().lastRequest("1154", "load").params.get("params[userId]") != null);
		assertEquals("5002", Host.server().lastRequest("1154", "load").params.get("params[userId]"));
		// The member's reply must arrive before the relief button of the new list is pressed.
		Host.waitForReply();
		Host.waitForText("Forest");
		shown(R.id.scr1154_btn_send_relief, 0).performClick();
		Host.waitForText("Colony of Eastwick");
		// The relief screen loads the colony whose button was pressed, 21.
		assertEquals("21", sent("1155", "load").params.get("params[colonyId]"));
		Host.click(R.id.buttonSend);
		Host.waitForText("Choose the units to send first.");
		clickText("300");
		slide(R.id.seek_bar, 100);
		Host.click(R.id.seek_bar_button_ok);
		// Toggling hide-name sends hideMyName as the string "true".
		Host.click(R.id.toggle_hide_name);
		Host.click(R.id.buttonSend);
		GameServer.Request send = sent("1155", "send");
		assertEquals("100", send.params.get("params[formData][army][M1]"));
		assertEquals("true", send.params.get("params[formData][hideMyName]"));
		waitForToast("The relief army is on its way.");
		Host.waitForText("Attacks on me");
	}

	/** A colony's logistic base lists the reliefs; one opens and is recalled. */
	@Test
	public void logisticBaseRecall() throws Exception {
		Host.enterVillage();
		open(1154, null);
		shown(R.id.scr1154_btn_logistic_base, 0).performClick();
		Host.waitForText("Carol");
		// The logistic base loads the same colony, 21.
		assertEquals("21", sent("1156", "load").params.get("params[colonyId]"));
		clickText("Bob");
		Host.waitForText("Owner: Bob");
		GameServer.Request load = sent("1157", "load");
		assertEquals("21", load.params.get("params[colonyId]"));
		// Tapping Bob opens his relief with both the colony and his user id, 5002.
		assertEquals("5002", load.params.get("params[userId]"));
		Host.click(R.id.recall);
		GameServer.Request recall = sent("1157", "recall");
		// The recall names the army, 7701, and its owner.
		assertEquals("7701", recall.params.get("params[armyId]"));
		assertEquals("5002", recall.params.get("params[userId]"));
		waitForToast("The relief army was recalled.");
		Host.waitForText("Carol");
	}

	/** Faults: the colony's reliefs (1376, 1324 from its command center) open the tapped user's relief. */
	@Test
	public void colonyReliefsOpenTheTappedUser() throws Exception {
		Host.enterVillage();
		open(1376, null);
		clickText("Carol");
		Host.waitForText("Bob");
		// Tapping Carol on 1376 must open user 5003's relief.
		assertEquals("5003", sent("1157", "load").params.get("params[userId]"));
		Host.click(R.id.recall);
		assertEquals("5003", sent("1157", "recall").params.get("params[userId]"));
		// Waits for the recall's reply before the server is reset, so no late request from it is
		// recorded afterwards.
		Host.waitForReply();

		// Resetting here ensures the later sent("1157", "load") comes from the command-center
		// path.
		Host.server().reset();
		open(1320, null); // the colony command center lists its reliefs once it knows it has some
		// The Reliefs entry is clicked only after the center's model reports that it has reliefs.
		Host.waitFor(() -> ((CommandCenterHome_Model) App.screenHostActivity.mCurrentScreen.model).hasReliefs);
		clickText("Reliefs");
		Host.waitForText("Distance: 31");
		clickText("Carol");
		Host.waitForText("Upkeep 200");
		GameServer.Request load = sent("1157", "load");
		assertEquals("5003", load.params.get("params[userId]"));
		// Opened from the command center, the relief load carries no colonyId, unlike the
		// logistic-base path.
		assertNull(load.params.get("params[colonyId]"));
	}

	// --- helpers ---------------------------------------------------------------------------

	/** Opens a key that the UI does not link to (App.navigate, as ScreenFactory registers it). */
	private static void open(int key, Bundle args) throws Exception {
		// Goes straight to the screen by its key, bypassing the UI links; args may be null.
		App.navigate(key, args);
		// The condition is already true, so this only gives Host.waitFor its own processing pass
		// before the test goes on.
		Host.waitFor(() -> true);
	}

	/** Types into the search bar and lets the search-as-you-type delay pass. */
	private static void search(String query) throws Exception {
		Host.type(R.id.textFieldSearchQuery, query);
		// 1100 ms on the main looper is longer than the search delay, so the query has fired by
		// the time this returns.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	/**
	 * Moves the first shown seek bar with this id to the value, as the dialogs' unit counts use
	 * it.
	 */
	private static void slide(int seekBarId, int value) throws Exception {
		SeekBar bar = shown(seekBarId, 0);
		bar.setProgress(value);
		// Runs the main looper's pending tasks, so listeners update totals and labels before they
		// are asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(int id) throws Exception {
		// The text of the first shown view with this id; the view must be a TextView.
		return ((TextView) shown(id, 0)).getText().toString();
	}
}
