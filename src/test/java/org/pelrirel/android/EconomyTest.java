package org.pelrirel.android;

import static org.pelrirel.android.Host.sent;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.view.VillageScrollView;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Economy: workers, houses, farms, taxes, festivals, market, transport, bank, temple, throne hall. */
@RunWith(RobolectricTestRunner.class)
public class EconomyTest {

	@Before
	public void setUp() throws Exception {
		Host.server().reset();
	}

	/** The lumber mill opens 1300; moving a slider and Hire send the three slider values; All opens 1301. */
	@Test
	public void hireWorkers() throws Exception {
		Host.enterVillage();
		tapZone(50, 50);
		Host.waitFor(() -> "120".equals(text(R.id.idle_population)));
		assertEquals("[6]", text(R.id.mills_count));
		((SeekBar) Host.findView(R.id.seekBarMove_wood)).setProgress(350);
		assertEquals("70", text(R.id.idle_population));
		assertEquals("350", text(R.id.mills_workers));
		assertEquals("875", text(R.id.mills_income));
		Host.click(R.id.hire_btn);
		GameServer.Request hire = sent("1300", "hire");
		assertEquals("350", hire.params.get("params[formData][woodSlider]"));
		assertEquals("200", hire.params.get("params[formData][ironSlider]"));
		assertEquals("320", hire.params.get("params[formData][stoneSlider]"));
		settle();

		clickText("All");
		Host.waitForText("Province 7");
		Host.click(R.id.scr1301_res_plus); // the wood row of province 4, the first in the list
		GameServer.Request one = sent("1301", "fastHire");
		assertEquals("4", one.params.get("params[provinceId]"));
		assertEquals("1", one.params.get("params[resourceType]"));
		assertEquals("2", one.params.get("params[actionType]"));
		Host.click(R.id.scr1301_iron_plus);
		GameServer.Request all = sent("1301", "fastHireAll");
		assertEquals("2", all.params.get("params[resourceType]"));
		assertEquals("2", all.params.get("params[actionType]"));
		Host.click(R.id.btnOptimal);
		sent("1301", "optimalIncome");
	}

	/** The houses open 1302 with the population rows and the build link; Empire lists all provinces (1303). */
	@Test
	public void houses() throws Exception {
		Host.enterVillage();
		tapZone(740, 420);
		Host.waitForText("Houses [4]");
		Host.waitForText("Population growth per hour");
		assertEquals("2000", text(R.id.pop_limit, R.id.value));
		assertEquals(View.VISIBLE, Host.findView(R.id.goto_town_hall).getVisibility());
		sent("1302", "load");
		clickText("Empire");
		Host.waitForText("10:50:00");
		sent("1303", "load");
	}

	/** The farms open 1304 (bonus with its percentage, no wonder row); Empire lists all provinces (1305). */
	@Test
	public void farms() throws Exception {
		Host.enterVillage();
		tapZone(200, 400);
		Host.waitForText("Farms [4]");
		assertEquals("250 (10%)", text(R.id.special_bonus, R.id.value));
		assertEquals("2 750", text(R.id.max_pop, R.id.value));
		assertEquals(View.GONE, Host.findView(R.id.wonder_bonus).getVisibility());
		sent("1304", "load");
		clickText("Empire");
		Host.waitForText("-15");
		sent("1305", "load");
	}

	/** Economy in the village menu opens the taxes (1306); a moved tax slider sends every province's level; Minimum taxes sets the automatic mode. */
	@Test
	public void taxes() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonEconomy);
		Host.waitForText("Province 7 - vassal");
		assertEquals("660", text(R.id.scr1306_entire_income_per_hour));
		SeekBar first = Host.findView(R.id.seekBarMove);
		first.setProgress(4);
		assertEquals("1070", text(R.id.scr1306_entire_income_per_hour));
		((SeekBar.OnSeekBarChangeListener) ReflectionHelpers.getField(first, "mOnSeekBarChangeListener"))
				.onStopTrackingTouch(first);
		GameServer.Request set = sent("1306", "set");
		assertEquals("4", set.params.get("params[formData][4]"));
		assertEquals("1", set.params.get("params[formData][7]"));
		Host.click(R.id.scr_1306_btn_min);
		assertEquals("min", sent("1306", "setAutomatic").params.get("params[type]"));
	}

	/** The Happiness tab of the economy (1307) shows the balance and both lists of modifiers. */
	@Test
	public void happiness() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonEconomy);
		clickText("Happiness");
		Host.waitForText("Festivals");
		Host.waitForText("Lost battle");
		assertEquals("+3", text(R.id.happiness_balance));
		assertEquals("2 days", text(R.id.max_happiness_time));
		sent("1307", "load");
	}

	/** The town square opens the small festivals (1278): start in one province or everywhere; the second tab opens the big ones (1280). */
	@Test
	public void festivals() throws Exception {
		Host.enterVillage();
		tapZone(330, 330);
		Host.waitForText("Province 7");
		Host.waitForText("Not enough gold");
		assertEquals("11 000", text(R.id.regular_price));
		assertEquals("2 500", text(R.id.discount_price));
		Host.click(R.id.btn_start); // province 4, the first row
		assertEquals("4", sent("1278", "immediateStart").params.get("params[provinceNumber]"));
		Host.click(R.id.btn_start_all);
		sent("1278", "immediateStartEverywhere");
		Host.waitForReply();

		((ViewGroup) Host.findView(R.id.sys_tab_bar)).getChildAt(1).performClick();
		Host.waitForText("Maximum happiness reached");
		Host.click(R.id.btn_start);
		assertEquals("4", sent("1280", "immediateStart").params.get("params[provinceNumber]"));
	}

	/** The market (1288) opens the sale (1289): no price is refused; an offer and an instant sale send amount and price. */
	@Test
	public void marketSell() throws Exception {
		Host.enterVillage();
		tapZone(630, 290);
		clickRow("Sell resources");
		Host.waitFor(() -> "1.5".equals(text(R.id.lpu, R.id.value)));
		((SeekBar) Host.findView(R.id.seekBarMove)).setProgress(1000);
		Host.click(R.id.publish_offer);
		Host.waitForText("Enter a price per unit.");
		Host.type(R.id.sell_price, "1.6");
		assertEquals("-48 (3.0%)", text(R.id.fcom, R.id.value));
		Host.click(R.id.publish_offer);
		GameServer.Request offer = sent("1289", "publishOffer");
		assertEquals("1", offer.params.get("params[type]"));
		assertEquals("1000", offer.params.get("params[formData][amountToSell]"));
		assertEquals("1.6", offer.params.get("params[formData][priceOffered]"));
		Host.waitFor(() -> "0".equals(text(R.id.textViewSeekBarPosition)));
		((SeekBar) Host.findView(R.id.seekBarMove)).setProgress(500);
		Host.click(R.id.instant_sale);
		GameServer.Request sale = sent("1289", "instantSale");
		assertEquals("500", sale.params.get("params[formData][amountToExchange]"));
	}

	/** Buying 1500 wood takes the two cheapest offers (2400 gold); the price-changed error (1290) reloads the offers. */
	@Test
	public void marketBuy() throws Exception {
		Host.enterVillage();
		tapZone(630, 290);
		clickRow("Buy resources");
		Host.waitFor(() -> "8400".equals(text(R.id.scr1290_your_gold)));
		Host.type(R.id.buy_resource, "1500");
		assertEquals("2400", text(R.id.scr1290_you_will_pay));
		Host.click(R.id.scr1290_btn_buy);
		GameServer.Request buy = sent("1290", "purchase");
		assertEquals("1500", buy.params.get("params[formData][amountToBuy]"));
		assertEquals("2400.0", buy.params.get("params[formData][priceOffered]"));
		Host.waitForText("The price has changed");
		Host.server().reset();
		Host.click(R.id.scr1509_close_button);
		assertEquals("1", sent("1290", "load").params.get("params[type]"));
	}

	/** My offers (1291) lists the offers; Cancel sends the offer's id. Only a countdown that ends on the screen reloads it. */
	@Test
	public void marketMyOffers() throws Exception {
		Host.enterVillage();
		tapZone(630, 290);
		clickRow("My offers");
		Host.waitForText("Price: 2.4");
		Host.later(3000); // the second offer has no time left
		assertEquals(1, Host.count("1291"));
		Host.click(R.id.scr1291_cancel);
		assertEquals("501", sent("1291", "cancelOffer").params.get("params[offerId]"));
		Host.click(R.id.imageButtonClose);
		Host.later(7201000); // the first offer's countdown ends after the screen is gone
		long end = System.currentTimeMillis() + 1000; // a reload would reach the stand-in by then
		Host.waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(2, Host.count("1291"));
	}

	/** The imperial merchant (1292) buys the chosen amount at once. */
	@Test
	public void imperialMerchant() throws Exception {
		Host.enterVillage();
		tapZone(630, 290);
		clickRow("Imperial merchant");
		Host.waitFor(() -> "0.8".equals(text(R.id.tepou, R.id.value)));
		tapAt(Host.findView(R.id.seekBarMove), 1f);
		assertEquals("12500", text(R.id.textViewSeekBarPosition));
		assertEquals("10000", text(R.id.willrec, R.id.value));
		Host.click(R.id.instant_sale);
		GameServer.Request sale = sent("1292", "instantSale");
		assertEquals("1", sale.params.get("params[type]"));
		assertEquals("12500", sale.params.get("params[formData]"));
		// another resource starts at the amount the bar shows, 1, which is too little to sell
		Host.click(R.id.scr1292_header_button_stone);
		Host.waitFor(() -> "0.6".equals(text(R.id.tepou, R.id.value)));
		assertEquals("1", text(R.id.willrec, R.id.value));
		Host.click(R.id.instant_sale);
		Host.waitForText("The amount must be at least 100.");
	}

	/** The depot station (1476) opens the imperial transport (1282); the transport dialog (1283) refuses nothing chosen, then moves the chosen wood. */
	@Test
	public void transportResources() throws Exception {
		Host.enterVillage();
		tapZone(890, 290);
		Host.waitForText("Missions");
		assertEquals("1", sent("1476", "load").params.get("params[missionType]"));
		Host.waitFor(() -> "2".equals(((TextView) row(Host.current.getWindow().getDecorView(), "Missions")
				.findViewById(R.id.textviewBadge)).getText().toString()));
		clickRow("Imperial transport");
		Host.waitForText("Province 9");
		Host.click(R.id.scr1282_btn_transport); // province 7, the first row
		Host.waitForText("Transport from province 7");
		Host.click(R.id.dialog_transport_btn_transport);
		Host.waitForText("Choose the resources to transport.");
		Host.click(R.id.scr1509_close_button);
		((SeekBar) Host.findView(R.id.dialog_transport_seekbar_wood)).setProgress(1000);
		assertEquals("Capacity left: 4 000", text(R.id.dialog_transport_capacity_left));
		Host.click(R.id.dialog_transport_btn_transport);
		GameServer.Request move = sent("1282", "moveResources");
		assertEquals("1000", move.params.get("params[formData][1107][1]"));
		assertEquals("0", move.params.get("params[formData][1107][2]"));
		Host.waitForText("Resources on the way between your settlements.");
	}

	/** The colonial transport (1286) sends wood and gold from a province through its dialog (1287). */
	@Test
	public void colonialTransport() throws Exception {
		Host.enterVillage();
		Host.navigate(1286);
		Host.waitForText("Province: 7");
		Host.click(R.id.scr1286_btn_transport); // province 4
		Host.waitForText("Supply wagons: 60");
		((SeekBar) Host.findView(R.id.dialog_transport_seekbar_wood)).setProgress(1000);
		((SeekBar) Host.findView(R.id.dialog_transport_seekbar_gold)).setProgress(500);
		Host.click(R.id.dialog_transport_btn_transport);
		GameServer.Request move = sent("1286", "moveResources");
		assertEquals("1000", move.params.get("params[formData][1104][wood]"));
		assertEquals("500", move.params.get("params[formData][1104][gold]"));
		Host.waitForText("Resources on the way between your settlements.");
	}

	/** The gold transfer (1285) sends the gold chosen on the slider to the ally picked from the alliance; what arrives shows less the tax. */
	@Test
	public void goldTransfer() throws Exception {
		Host.enterVillage();
		Host.navigate(1285);
		Host.waitForText("Bob can receive more gold");
		Host.click(R.id.scr1285_ally);
		Host.waitForText("Choose an ally");
		Host.click(R.id.pickerArrowDown);
		Host.click(R.id.okButton);
		Host.waitForText("Carol can receive more gold");
		((SeekBar) Host.findView(R.id.seekBarGold)).setProgress(2000);
		assertEquals("1850", text(R.id.scr1285_gold_will_arrive));
		Host.click(R.id.scr1285_btn_send);
		GameServer.Request send = sent("1285", "send");
		assertEquals("5003", send.params.get("params[userId]"));
		assertEquals("2000", send.params.get("params[amount]"));
		Host.waitForText("Resources on the way between your settlements.");
	}

	/** The missions (1284) list the imperial transports only; Call back and Instant send their commands; instant returns to the transport, where Move all sends the resource type. */
	@Test
	public void transportMissions() throws Exception {
		Host.enterVillage();
		tapZone(890, 290);
		clickRow("Missions");
		Host.waitForText("From: Province 9");
		Host.waitForText("Returning");
		assertEquals(false, Host.describe().contains("Colony 21"));
		Host.click(R.id.scr1284_btn_back);
		GameServer.Request back = sent("1284", "back");
		assertEquals("1", back.params.get("params[transportType]"));
		assertEquals("9001", back.params.get("params[missionId]"));
		Host.click(R.id.scr1284_btn_instant);
		sent("1284", "instantImperialTransport");
		Host.waitForText("Province 9");
		Host.click(R.id.scr1282_move_all_stone);
		assertEquals("3", sent("1282", "moveAllResources").params.get("params[type]"));
		Host.waitForText("From: Province 9");
	}

	/** The bank (1293) offers three loans (one refused with the server's reason); the confirmation (5002) takes the medium one; the loan shown can be paid back. */
	@Test
	public void bankLoan() throws Exception {
		Host.enterVillage();
		tapZone(910, 70);
		Host.waitForText("Medium loan");
		Host.waitForText("Your town hall must reach level 10 for this loan.");
		Host.click(R.id.scr1293_btn_medium_loan);
		Host.waitForText("072 hours");
		assertEquals("Medium loan", text(R.id.loan_confirm_dialog_type));
		Host.click(R.id.loan_confirm_dialog_ok);
		assertEquals("medium", sent("1293", "takeLoan").params.get("params[type]"));
		Host.waitForText("You have a loan. It is paid back by 2024-03-04 10:00.");
		Host.click(R.id.scr1293_btn_payyoff);
		sent("1293", "payOff");
		Host.waitForText("Small loan");
	}

	/** The temple (1295) offers the special gift, chosen in 1296 and sent; a chest opens and the next one loads; History (1297) counts the chests. */
	@Test
	public void templeChests() throws Exception {
		Host.enterVillage();
		tapZone(300, 140);
		Host.waitForText("Temple level");
		Host.waitFor(() -> "Free".equals(text(R.id.scr_1295_diamod_cost_chest_1)));
		Host.click(R.id.scr_1295_choose_special);
		assertEquals("2", sent("1295", "selectPack").params.get("params[packId]"));
		Host.waitForText("4000");
		Host.click(R.id.scr1296_change_btn); // wood, the first option
		GameServer.Request option = sent("1295", "selectPackOption");
		assertEquals("2", option.params.get("params[packId]"));
		assertEquals("wood", option.params.get("params[option]"));
		Host.waitFor(() -> "5000".equals(text(R.id.scr_1295_special_reward_up_to)));
		settle(); // the reply to selectPackOption: one command at a time (replies are matched by a static uid/action)
		Host.click(R.id.scr_1295_btn_open_chest_2);
		GameServer.Request open = sent("1295", "open");
		assertEquals("2", open.params.get("params[position]"));
		assertEquals("false", open.params.get("params[fromBonusStep]"));
		Host.waitForText("Next chest");
		assertEquals("2500", text(R.id.scr_1295_diamod_cost_chest_2));
		Host.server().reset();
		Host.click(R.id.scr_1295_btn_next);
		sent("1295", "load");
		settle();
		clickText("History");
		assertEquals(App.userId, sent("1297", "load").params.get("params[userId]"));
		Host.waitForText("1 / 4");
	}

	/** The tavern (1299) is under construction; its tickets (1298, only linked from 1299) list the active and the earlier ones. */
	@Test
	public void tavern() throws Exception {
		Host.enterVillage();
		tapZone(590, 70);
		Host.waitForText(RuntimeEnvironment.getApplication().getString(R.string.dialog_uc_title));
		Host.navigate(1298);
		Host.waitForText("Winning ticket");
		Host.waitForText("100246");
		sent("1298", "load");
	}

	/** The wonders (1315) are under construction; a wonder's page (1316, opened by 1315) shows the holders and upgrades; 1483 shows the rules. */
	@Test
	public void wonders() throws Exception {
		Host.enterVillage();
		tapZone(590, 430);
		Host.waitForText(RuntimeEnvironment.getApplication().getString(R.string.dialog_uc_title));
		Bundle wonder = new Bundle();
		wonder.putString("wonder_type", "3");
		wonder.putString("current_best_level", "7");
		wonder.putString("is_owned", "false");
		App.navigate(1316, wonder);
		Host.waitForText("The Heavens Tower");
		Host.waitForText("Level 7(active)");
		assertEquals("45000", text(R.id.scr1316_footer_textarea_updgrade_price));
		Host.click(R.id.scr1316_upgrade);
		assertEquals("3", sent("1316", "upgrade").params.get("params[wonder_id]"));
		settle();
		assertEquals(3, ((ViewGroup) Host.findView(R.id.listView1)).getChildCount());
		Bundle rules = new Bundle();
		rules.putString(InfoDialog.ARG_NAME, "Rules");
		rules.putString(InfoDialog.ARG_DESCRIPTION_STR, "One wonder a player.");
		App.navigate(1483, rules);
		Host.waitForText("One wonder a player.");
	}

	/** The status bar opens the throne hall (1098); Statistics (1099) shows the province with its bonus; All (1100) the empire with the loan payment. */
	@Test
	public void statistics() throws Exception {
		Host.enterVillage();
		Host.click(R.id.TableLayoutStatusBar);
		clickRow("Statistics");
		Host.waitForText("Plains");
		Host.waitForText("Province bonus");
		Host.waitForText("+12%");
		sent("1099", "load");
		clickText("All");
		Host.waitForText("Loan payment");
		Host.waitForText("88%");
		sent("1100", "load");
	}

	/** The capitulation (1104, no link in the app) lists the players and capitulates to the chosen one; History (1105) lists both directions. */
	@Test
	public void capitulation() throws Exception {
		Host.enterVillage();
		Host.navigate(1104);
		Host.waitForText("Mallory [Red Dawn]");
		Host.click(R.id.btn_capitulate); // Bob, the first row
		assertEquals("5002", sent("1104", "capitulate").params.get("params[userId]"));
		Host.waitFor(() -> !Host.describe().contains("Mallory [Red Dawn]")); // no one is left to capitulate to
		clickText("History");
		Host.waitForText("Trent");
		Host.waitForText("Oscar");
		sent("1105", "load");
	}

	/** The change of capital (1106, no link in the app) offers the other provinces in the picker and sends the one chosen. */
	@Test
	public void changeCapital() throws Exception {
		Host.enterVillage();
		Host.navigate(1106);
		Host.waitForText("Capital: Province 4");
		Host.click(R.id.scr1106_capital);
		Host.waitForText("Choose the province of your new capital.");
		Host.click(R.id.okButton);
		Host.waitForText("Capital: Province 7");
		Host.click(R.id.scr1106_btnChange);
		assertEquals("7", sent("1106", "change").params.get("params[formData][capital_number]"));
	}

	/** The throne hall's army (1101), battles (1102) and special resources (1107), none linked in the app, show what they load. */
	@Test
	public void throneHallLists() throws Exception {
		Host.enterVillage();
		Host.navigate(1101);
		GridView grid = Host.waitForView(R.id.gridView);
		Host.waitFor(() -> grid.getChildCount() == 3);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Host.waitForText("Fast riders for raids.");
		Host.navigate(1102);
		Host.waitForText("Mallory");
		assertEquals("1", sent("1102", "load").params.get("params[page]"));
		Host.navigate(1107);
		Host.waitForText("10% bonus to farms");
		sent("1107", "load");
	}

	/** Market rules: a sale needs 100 units and at most twice the lowest price; a purchase needs 100 units, no more than offered and enough gold. Nothing is sent. */
	@Test
	public void marketRefusesWhatTheRulesForbid() throws Exception {
		Host.enterVillage();
		tapZone(630, 290);
		clickRow("Sell resources");
		Host.waitFor(() -> "1.5".equals(text(R.id.lpu, R.id.value)));
		((SeekBar) Host.findView(R.id.seekBarMove)).setProgress(50);
		Host.click(R.id.instant_sale);
		Host.waitForText("The amount must be at least 100.");
		((SeekBar) Host.findView(R.id.seekBarMove)).setProgress(1000);
		Host.type(R.id.sell_price, "3.1");
		Host.click(R.id.publish_offer);
		Host.waitForText("The price may be at most twice the lowest price on the market.");

		Host.navigate(1290);
		Host.waitFor(() -> "8400".equals(text(R.id.scr1290_your_gold)));
		for (String[] c : new String[][] {{"50", "You must buy at least 100 units."},
				{"9000", "The market does not offer that many units."}, {"7500", "Not enough gold"}}) {
			Host.type(R.id.buy_resource, c[0]);
			Host.click(R.id.scr1290_btn_buy);
			Host.waitForText(c[1]);
		}
		assertEquals(null, Host.server().lastRequest("1289", "instantSale"));
		assertEquals(null, Host.server().lastRequest("1289", "publishOffer"));
		assertEquals(null, Host.server().lastRequest("1290", "purchase"));
	}

	/** Capacity rules: a slider moved past what is left is cut back, for workers (1300) and for a transport (1283). */
	@Test
	public void slidersStopAtTheCapacity() throws Exception {
		Host.enterVillage();
		tapZone(50, 50);
		Host.waitFor(() -> "120".equals(text(R.id.idle_population)));
		SeekBar stone = Host.findView(R.id.seekBarMove_stone);
		((SeekBar) Host.findView(R.id.seekBarMove_wood)).setProgress(400);
		stone.setProgress(350); // 400 + 200 + 350 workers, but only 940 people
		assertEquals(340, stone.getProgress());
		assertEquals("340", text(R.id.queries_workers));

		Host.navigate(1282);
		Host.waitForText("Province 9");
		Host.click(R.id.scr1282_btn_transport); // province 7: 5000 capacity
		Host.waitForText("Transport from province 7");
		((SeekBar) Host.findView(R.id.dialog_transport_seekbar_wood)).setProgress(4200);
		SeekBar iron = Host.findView(R.id.dialog_transport_seekbar_iron);
		iron.setProgress(1800);
		assertEquals(800, iron.getProgress());
		assertEquals("Capacity left: 0", text(R.id.dialog_transport_capacity_left));
	}

	// ---- helpers

	/** Taps the village at a point of the zone map (967x501 background space). */
	private static void tapZone(float x, float y) throws Exception {
		VillageScrollView view = Host.waitForView(R.id.villageView);
		long now = SystemClock.uptimeMillis();
		view.onSingleTapUp(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		Host.waitFor(() -> true);
	}

	/** Lets the reply of the last request arrive and be shown. */
	private static void settle() throws Exception {
		long end = System.currentTimeMillis() + 1000;
		Host.waitFor(() -> System.currentTimeMillis() > end);
	}

	private static String text(int id) throws Exception {
		return ((TextView) Host.waitForView(id)).getText().toString();
	}

	/** The text of a view inside the view with id row. */
	private static String text(int row, int id) throws Exception {
		return ((TextView) Host.waitForView(row).findViewById(id)).getText().toString();
	}

	/** A finger tap on a view at this fraction of its width (as on a seek bar). */
	private static void tapAt(View v, float fraction) throws Exception {
		long now = SystemClock.uptimeMillis();
		float x = v.getWidth() * fraction;
		float y = v.getHeight() / 2f;
		v.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		v.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		Host.waitFor(() -> true);
	}

	/** Clicks the row of a list that shows this text. */
	private static void clickRow(String label) throws Exception {
		Host.waitForReply();
		Host.waitFor(() -> row(Host.current.getWindow().getDecorView(), label) != null);
		View row = row(Host.current.getWindow().getDecorView(), label);
		AbsListView list = (AbsListView) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		Host.waitFor(() -> true);
	}

	/** The shown list row that holds this text. */
	private static View row(View v, String label) {
		if (v instanceof AbsListView) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (byText(((ViewGroup) v).getChildAt(i), label) != null) {
					return ((ViewGroup) v).getChildAt(i);
				}
			}
		}
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = row(((ViewGroup) v).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the shown view whose text is exactly this (e.g. a tab). */
	private static void clickText(String label) throws Exception {
		Host.waitForReply();
		Host.waitFor(() -> byText(Host.current.getWindow().getDecorView(), label) != null);
		byText(Host.current.getWindow().getDecorView(), label).performClick();
		Host.waitFor(() -> true);
	}

	private static View byText(View v, String label) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = byText(((ViewGroup) v).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
