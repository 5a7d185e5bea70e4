/*
 * Sells tickets: the screen shows prices in gold and diamonds, the total number sold, and eight
 * wheels that display a bought ticket's characters. screenState decides what update shows. In
 * STATE_FIRST_TIME it resets the wheels and enables the buy buttons. onBuyClick sets
 * STATE_WAITING_TICKET before calling CMD1299.buyTicket, so the next update draws
 * mdl.currentNumber on the wheels and swaps the buy buttons for a buy-more control. Buy-more
 * returns to the first state and reloads. Prices and balances parsed in update are kept in fields
 * so that onBuyClick can compare cost with balance before it sends a purchase.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1299;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1299;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.wheel.widget.WheelView;
import org.pelrirel.android.wheel.widget.adapters.ArrayWheelAdapter;

@UnderConstruction
public class SCR1299 extends SimpleScreen {
	/**
	 * Resource type strings passed to CMD1299.buyTicket.
	 */
	public static final String RESOURCE_TYPE_DIAMONDS = "2";
	public static final String RESOURCE_TYPE_GOLD = "1";

	private static final int STATE_FIRST_TIME = 0;
	private static final int STATE_WAITING_TICKET = 1;

	public SCR1299() {
		super();
		title = R.string.scr1299_title;
		model = new MDL1299();
		mMainLayout = R.layout.screen_layout_1299;
		screenState = STATE_FIRST_TIME;
	
		// Maps each wheel character to its index, for example "-" to 0, "A" to 1 and "0" to 27,
		// for drawTicket; field initializers have already run, so ticketChars and positions exist
		// here.
		for(int k = 0; k < ticketChars.length; k++){
			positions.put(ticketChars[k], k);
		}
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1299_buy_tickets, 0, true);
		addTab(R.string.scr1299_current_tickets, 1298, false);
		// Cleared first so that repeated preparation keeps exactly the eight wheels that
		// refreshScreen and drawTicket index 0-7.
		wheelViews.clear();
		// we create and customize the 8 wheels we need
		for(int i = 0; i < wheelViewIds.length; i++){
			WheelView wheel = (WheelView)mMainView.findViewById(wheelViewIds[i]);
			ArrayWheelAdapter<String> viewAdapter=new ArrayWheelAdapter<String>(getActivity(), ticketChars);
	        viewAdapter.setItemResource(R.layout.picker_wheel_textview_sm);
	        wheel.setViewAdapter(viewAdapter);
	        // One visible item, so each wheel shows a single character.
	        wheel.setVisibleItems(1);
	        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
	        wheelViews.add(wheel);
		}
		// get handles to screen components
		costOneD = (TextView)mMainView.findViewById(R.id.cost_one_d);
		costTenD = (TextView)mMainView.findViewById(R.id.cost_ten_d);
		costOneG = (TextView)mMainView.findViewById(R.id.cost_one_g);
		costTenG = (TextView)mMainView.findViewById(R.id.cost_ten_g);
		soldTickets = (TextView)mMainView.findViewById(R.id.tickets_sold);
		btnsContainer = mMainView.findViewById(R.id.btns_container);
		buyMoreContainer = mMainView.findViewById(R.id.buy_more_container);
		buyOneDiam = (Button)mMainView.findViewById(R.id.buy_one_d);
		buyOneGold = (Button)mMainView.findViewById(R.id.buy_one_g);
		buyTenDiam = (Button)mMainView.findViewById(R.id.buy_ten_d);
		buyTenGold = (Button)mMainView.findViewById(R.id.buy_ten_g);
		// purchase buttons stay disabled until the screen is refreshed
		buyOneDiam.setEnabled(false);
		buyOneGold.setEnabled(false);
		buyTenDiam.setEnabled(false);
		buyTenGold.setEnabled(false);
		// events from click
		((ImageView)mMainView.findViewById(R.id.icon_info)).setOnClickListener(mClickListener);
		((Button)mMainView.findViewById(R.id.buy_more)).setOnClickListener(mClickListener);
		buyOneDiam.setOnClickListener(mClickListener);
		buyOneGold.setOnClickListener(mClickListener);
		buyTenDiam.setOnClickListener(mClickListener);
		buyTenGold.setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.icon_info:
			showLottaryInfo();
			break;
		case R.id.buy_one_d:
			// Each buy button passes its own quantity and resource type, together with the cost
			// and balance cached by update.
			onBuyClick(1, RESOURCE_TYPE_DIAMONDS, costOneDiam, availDiamonds, R.string.scr1299_not_enough_diamonds);
			break;
		case R.id.buy_one_g:
			onBuyClick(1, RESOURCE_TYPE_GOLD, costOneGold, availGold, R.string.scr1299_not_enough_gold);
			break;
		case R.id.buy_ten_d:
			onBuyClick(10, RESOURCE_TYPE_DIAMONDS, costTenDiam, availDiamonds, R.string.scr1299_not_enough_diamonds);
			break;
		case R.id.buy_ten_g:
			onBuyClick(10, RESOURCE_TYPE_GOLD, costTenGold, availGold, R.string.scr1299_not_enough_gold);
			break;
		case R.id.buy_more:
			// Goes back to the first state, resets the wheels and buttons, then reloads prices and
			// balances.
			screenState = STATE_FIRST_TIME;
			refreshScreen();
			onLoad();
			break;
		}
	}
	
	private ArrayList<WheelView> wheelViews = new ArrayList<WheelView>();
	/**
	 * Characters for the wheel.
	 */
	private String ticketChars[] = { "-", "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3",
			"4", "5", "6", "7", "8", "9" };
	
	// holds amount of avalable resources and cost of purchases
	private long availDiamonds = 0;
	private long availGold = 0;
	/**
	 * Costs start at Integer.MAX_VALUE, so before update has parsed the prices, cost > balance
	 * blocks any purchase.
	 */
	private int costOneGold = Integer.MAX_VALUE;
	private int costOneDiam = Integer.MAX_VALUE;
	private int costTenGold = Integer.MAX_VALUE;
	private int costTenDiam = Integer.MAX_VALUE;
	
	/**
	 * Set to STATE_WAITING_TICKET by onBuyClick and read by update to choose between drawing a
	 * ticket and resetting.
	 */
	private int screenState = STATE_FIRST_TIME;
	
	private TextView costOneD;
	private TextView costTenD;
	private TextView costOneG;
	private TextView costTenG;
	private TextView soldTickets;
	
	private View btnsContainer;
	private View buyMoreContainer;
	
	private Button buyOneDiam;
	private Button buyOneGold;
	private Button buyTenDiam;
	private Button buyTenGold;
	
	private String currTicket;
	
	private void showLottaryInfo() {
		InfoDialog dialog = InfoDialog.newInstance(0, getRealString(R.string.scr1299_title), R.string.scr1299_lotary_details);
		dialog.show(getFragmentManager(),"infoDialog");
	}

	@Override
	public void update() {
		MDL1299 mdl = (MDL1299)model;
		costOneD.setText(mdl.pricePerOneDiamonds);
		costTenD.setText(mdl.pricePerTenDiamonds);
		costOneG.setText(mdl.pricePerOneGold);
		costTenG.setText(mdl.pricePerTenGold);
		soldTickets.setText(new StringBuilder(String.valueOf(getRealString(R.string.scr1299_total_tickets_sold))).append(" ").append(mdl.totalTicketsSold).toString());
		// If any value fails to parse, all six fields fall back to 0, including those that had
		// already parsed.
		try{
			availDiamonds = Long.parseLong(mdl.availableDiamonds);
			availGold = Long.parseLong(mdl.availableGold);
			costOneGold = Integer.parseInt(mdl.pricePerOneGold);
			costOneDiam = Integer.parseInt(mdl.pricePerOneDiamonds);
			costTenGold = Integer.parseInt(mdl.pricePerTenGold);
			costTenDiam = Integer.parseInt(mdl.pricePerTenDiamonds);
		}catch(NumberFormatException e){
			e.printStackTrace();
			availDiamonds = 0;
			availGold = 0;
			costOneGold = 0;
			costOneDiam = 0;
			costTenGold = 0;
			costTenDiam = 0;
		}
		// After a purchase, shows the returned ticket number and the buy-more control instead of
		// the buy buttons.
		if(screenState == STATE_WAITING_TICKET){
			currTicket = mdl.currentNumber;
			buyMoreContainer.setVisibility(View.VISIBLE);
			btnsContainer.setVisibility(View.GONE);
			drawTicket(currTicket);
		}else{
			refreshScreen();
		}
	}

	@Override
	protected void onLoad() {
		CMD1299.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1299";
	}

	public void refreshScreen() {
		// Eight wheels, one per entry of wheelViewIds; item 0 is the "-" character.
		for (int j = 0; j < 8; j++) {
			wheelViews.get(j).setCurrentItem(0);
		}
		buyMoreContainer.setVisibility(View.GONE);
		btnsContainer.setVisibility(View.VISIBLE);
		// enable all purchase buttons
		buyOneDiam.setEnabled(true);
		buyOneGold.setEnabled(true);
		buyTenDiam.setEnabled(true);
		buyTenGold.setEnabled(true);
	}

	/**
	 * Called when user clicks on a buy button
	 * @param qty - the quantity it buys
	 * @param resType - the resource( get using the RESOURCE_TYPE constants in this file)
	 * @param cost - the cost in the chosen resource
	 * @param availableResource - avalable resource amount of selected resource type
	 * @param warningMessage - string resource of the warning shown in case user does not have the needed
	 * number of resources for the chosen item
	 */
	public void onBuyClick(int qty, String resType, int cost, long availableResource, int warningMessage){
		// disable purchase buttons while the purchase is handled
		buyOneDiam.setEnabled(false);
		buyOneGold.setEnabled(false);
		buyTenDiam.setEnabled(false);
		buyTenGold.setEnabled(false);
		
		// An equal balance is enough: cost 50 with balance 50 proceeds. On a shortfall, a warning
		// is shown and refreshScreen re-enables the buttons.
		if(cost > availableResource){
			InfoDialog dialog = InfoDialog.newInstance(R.drawable.img_stop, getRealString(R.string.ui_warning), warningMessage);
			dialog.show(getFragmentManager(),"infoDialog");
			refreshScreen();
		} else {
			// Set before the request is sent, so the update that follows the response draws the
			// ticket instead of resetting.
			screenState = STATE_WAITING_TICKET;
			CMD1299.buyTicket(this, resType, Integer.toString(qty));
		}
	}
	
	/**
	 * Initial capacity matches the 37 wheel characters in ticketChars.
	 */
	private Map<String, Integer> positions = new HashMap<String, Integer>(37);
	private int[] wheelViewIds = { R.id.wheel1, R.id.wheel2, R.id.wheel3, R.id.wheel4, R.id.wheel5, R.id.wheel6, R.id.wheel7, R.id.wheel8 };
	
	public void drawTicket(String ticketNum){
		for(int j = 0; j<8; j++){
			// ticketNum needs at least eight characters, each present in ticketChars; each
			// character's index in positions is passed to that wheel's scroll call.
			int charPosition = positions.get(String.valueOf(ticketNum.charAt(j)));
			wheelViews.get(j).scroll(charPosition, 800);
		}
	}
	
	final static String alpha = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
}
