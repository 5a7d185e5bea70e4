/*
 * Shows a resource package with wood, iron, stone and gold amounts from MDL1068, priced at a fixed
 * 10 diamonds, with the balance in the shared tab bar. prepareScreen caches the views and sets the
 * static description text, and onLoad hands loading to CMD1068. update fills the amounts and uses
 * isTaken to choose between showing the price and receive button or an already-taken message.
 * Pressing receive compares the balance with 10 and then either calls
 * CMD1068.takeTenHourProduction or navigates to 1051 with both counts.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1068;
import org.pelrirel.android.model.MDL1068;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.StringUtils;

public class SCR1068 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1068");
	private TextView availDiamonds;
	private TextView wood;
	private TextView iron;
	private TextView stone;
	private TextView gold;
	private TextView cost;
	private View btnContainer;
	private View costContainer;
	private View takenContainer;

	public SCR1068() {
		title = R.string.scr1068_title;
		mMainLayout = R.layout.scr1068_main;
		model = new MDL1068();
	}

	@Override
	protected void prepareScreen() {
		LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(R.layout.sys_tab_bar, mGlobalHeader);
		showGlobalHeaderView();

		LinearLayout tabBar = (LinearLayout) mGlobalHeader
				.findViewById(R.id.sys_tab_bar);
		View diamonds = inflater.inflate(R.layout.available_diamonds_text,
				tabBar, false);
		tabBar.addView(diamonds);

		TextView ten_hour_bonus_txt = (TextView) mMainView
				.findViewById(R.id.ten_hour_production_text);
		String amount_as_minutes = getRealString(R.string.io_premium_str_dohod10_info_v4);
		String text = StringUtils.decodeHTMLAsText(amount_as_minutes);
		ten_hour_bonus_txt.setText(text);

		availDiamonds = (TextView) mGlobalHeader
				.findViewById(R.id.available_diamonds);
		wood = (TextView) mMainView.findViewById(R.id.textWood);
		iron = (TextView) mMainView.findViewById(R.id.textIron);
		stone = (TextView) mMainView.findViewById(R.id.textStone);
		gold = (TextView) mMainView.findViewById(R.id.textGold);
		cost = (TextView) mMainView.findViewById(R.id.scr1068_cost);
		costContainer = mMainView.findViewById(R.id.scr1068_cost_container);
		btnContainer = mMainView.findViewById(R.id.scr1068_button_container);
		takenContainer = mMainView
				.findViewById(R.id.scr1068_already_taken_container);

		Button receiveBtn = (Button) mMainView.findViewById(R.id.scr1068_receive_btn);
		// The receive button uses the inherited listener, and dispatchClick matches it by id.
		receiveBtn.setOnClickListener(mClickListener);

	}

	@Override
	protected void onLoad() {
		CMD1068.doLoad(SCR1068.this);
	}

	@Override
	public void update() {
		final MDL1068 mdl = (MDL1068) model;
		availDiamonds.setText(mdl.yourDiamondsValue);
		wood.setText(mdl.wood);
		iron.setText(mdl.iron);
		stone.setText(mdl.stone);
		gold.setText(mdl.gold);

		// The price is the literal 10, the same value used in recieveTenHourBonus and in
		// getTakenText, so a change has to be made in all three places.
		cost.setText("10");

		// The taken and not-taken states each hide the other state's containers, so the screen
		// stays consistent when isTaken flips between updates.
		if (mdl.isTaken) {
			costContainer.setVisibility(View.GONE);
			btnContainer.setVisibility(View.GONE);

			final TextView takenField = (TextView) takenContainer
					.findViewById(R.id.scr1068_already_taken_text);
			String takenText = getTakenText();
			takenField.setText(takenText);
			takenContainer.setVisibility(View.VISIBLE);
		} else {
			costContainer.setVisibility(View.VISIBLE);
			btnContainer.setVisibility(View.VISIBLE);
			takenContainer.setVisibility(View.GONE);
		}
	}

	private String getTakenText() {

		String pattern = getRealString(R.string.io_premium_str_taken_post_come_back);
		// The taken pattern receives the same fixed 10 as its single argument.
		String text = String.format(pattern, "10");

		return text;
	}

	@Override
	protected void dispatchClick(int clickedViewId) {
		switch (clickedViewId) {
		case R.id.scr1068_receive_btn:
			recieveTenHourBonus();
			break;
		default:
			break;
		}

	}

	private void recieveTenHourBonus() {

		final MDL1068 mdl = (MDL1068) model;

		// If the balance is not an integer, the stack trace is printed and the count stays 0, so
		// the player is sent to 1051. For example, "7" also goes to 1051 with needed "10", while
		// "12" calls takeTenHourProduction.
		int availableDiamonds = 0;
		try {
			availableDiamonds = Integer.parseInt(mdl.yourDiamondsValue);
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		if (10 > availableDiamonds) {
			Bundle arguments = new Bundle();
			arguments.putString("arg_available_diamonds",
					mdl.yourDiamondsValue);
			arguments.putString("arg_needed_diamonds", "10");
			App.navigate(1051, arguments);
		} else {
			CMD1068.takeTenHourProduction(SCR1068.this);
		}

	}

	@Override
	protected String getUid() {
		return "1068";
	}

}
