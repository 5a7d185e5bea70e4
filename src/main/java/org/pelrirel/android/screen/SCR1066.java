/*
 * Lists chest items from MDL1066.resourceChests as rows under a placeholder layout, with the
 * diamond balance in the shared tab bar. Each time update runs it clears the list and builds one
 * row per item through getSingleItemView. That method uses a game-of-luck layout for the item
 * named game_of_luck and a resource-bonus layout for every other name. Each row's button gets its
 * own CasketClickListener holding that item's chest_id string, and a tap passes the id to
 * CMD1066.takeCasket.
 */
package org.pelrirel.android.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1066;
import org.pelrirel.android.model.MDL1066;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

@UnderConstruction
public class SCR1066 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1066");

	/**
	 * Found in prepareScreen, so update must run after it; update empties and refills this
	 * container.
	 */
	private LinearLayout list1;

	public SCR1066() {
		title = R.string.scr1066_title;
		mMainLayout = R.layout.scr1066_main;
		model = new MDL1066();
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

		list1 = (LinearLayout) mMainView
				.findViewById(R.id.scr1066_placeholder);
	}

	@Override
	protected void onLoad() {
		CMD1066.doLoad(this);
	}

	/**
	 * Builds one detached row from a model item: the "rewards" object supplies the amounts, and
	 * "name", "count" and "chest_id" pick the layout, texts and icon.
	 */
	public View getSingleItemView(LayoutInflater inflater, ModelItem mObj) {
		ModelItem rewards = mObj.getObject("rewards");
		String bonus = mObj.getString("name");

		View singleItem;

		if (bonus.equals("game_of_luck")) {
			singleItem = inflater.inflate(R.layout.scr1066_game_of_luck, null);

			// set game of luck's text
			TextView title_text_view = (TextView) singleItem
					.findViewById(R.id.scr1066_lbl);
			title_text_view.setText(getRealString(R.string.ui_game_of_luck));

			TextView gold_text_view = (TextView) singleItem
					.findViewById(R.id.scr1066_gold);
			gold_text_view.setText(rewards.getString("gold"));

			// set caskets's text
			String is_singular;
			// The count is read as an int for the singular choice and as a string for the
			// sentence; for example, 1 gives the singular casket word, while 0 or 3 give the
			// plural, joined as you-have text, the number and the word with spaces.
			if (mObj.getInt("count") == 1) {
				is_singular = getRealString(R.string.scr1066_casket);
			} else {
				is_singular = getRealString(R.string.scr1066_caskets);
			}
			TextView caskets_text_view = (TextView) singleItem
					.findViewById(R.id.scr1066_caskets);
			caskets_text_view.setText(getRealString(R.string.scr1066_you_have)
					+ " " + mObj.getString("count") + " " + is_singular);

		} else {

			singleItem = inflater.inflate(R.layout.scr1066_bonus_list, null);

			// set production's text
			TextView wood_text_view = (TextView) singleItem
					.findViewById(R.id.textWood);
			wood_text_view.setText(rewards.getString("wood"));

			TextView iron_text_view = (TextView) singleItem
					.findViewById(R.id.textIron);
			iron_text_view.setText(rewards.getString("iron"));

			TextView stone_text_view = (TextView) singleItem
					.findViewById(R.id.textStone);
			stone_text_view.setText(rewards.getString("stone"));

			TextView gold_text_view = (TextView) singleItem
					.findViewById(R.id.textGold);
			gold_text_view.setText(rewards.getString("gold"));
			// set bonus's description text
			TextView bonus_type_text_view = (TextView) singleItem
					.findViewById(R.id.scr1066_lbl);
			
			// A name that matches none of these four keys leaves the label with whatever text the
			// layout gives it.
			if (bonus.equals("four_hour_bonus")) {
				bonus_type_text_view
						.setText(getRealString(R.string.io_extri_str_4_bonus_production));
			} else if (bonus.equals("eight_hour_bonus")) {
				bonus_type_text_view
						.setText(getRealString(R.string.io_extri_str_8_bonus_production));
			} else if (bonus.equals("twenty_four_hour_bonus")) {
				bonus_type_text_view
						.setText(getRealString(R.string.io_extri_str_24_bonus_production));
			} else if (bonus.equals("fourty_eight_hour_bonus")) {
				bonus_type_text_view
						.setText(getRealString(R.string.io_extri_str_48_bonus_production));
			}
			// The max-happiness line is filled only when the value is exactly "true"; comparing
			// from the constant also returns false for a null value.
			if ("true".equals(rewards.getString("max_happiness"))){
				TextView max_happiness_text_view = (TextView) singleItem
						.findViewById(R.id.scr1066_max_happiness);
				max_happiness_text_view.setText(getRealString(R.string.io_common_words_str_max_happiness));
			}
			int count = mObj.getInt("count");
			int chest_id = mObj.getInt("chest_id");
			
			// set image
			ImageView imageView = (ImageView) singleItem
					.findViewById(R.id.scr1066_img);
			// A positive count shows the closed chest icon for chest_id, and zero or below shows
			// the opened one.
			if (count > 0) {
				imageView.setImageResource(IconUtils
						.getChestClosedIcon(chest_id));
			} else {
				imageView.setImageResource(IconUtils
						.getChestOpenedIcon(chest_id));
			}
		}

		// Both layouts have this button, and the listener captures chest_id as a string while the
		// icon code reads it as an int.
		singleItem.findViewById(R.id.scr1066_btn).setOnClickListener(
				new CasketClickListener(mObj.getString("chest_id")));

		return singleItem;
	}

	@Override
	public void update() {
		MDL1066 mdl = (MDL1066) model;
		TextView available_diamonds_text_view = (TextView) mGlobalHeader
				.findViewById(R.id.available_diamonds);
		available_diamonds_text_view.setText(mdl.yourDiamondsValue);

		// Clearing first keeps repeated updates from stacking duplicate rows.
		list1.removeAllViews();

		for (ModelItem o : mdl.resourceChests) {
			View singleItem = getSingleItemView(getLayoutInflater(), o);
			list1.addView(singleItem);
		}
	}

	@Override
	protected void dispatchClick(int clickedViewId) {
	}

	private void takeCasket(String id) {
		CMD1066.takeCasket(SCR1066.this, id);
	}

	/**
	 * Carries one row's chest id so that a single shared click handler isn't needed to find which
	 * row was tapped.
	 */
	private class CasketClickListener implements View.OnClickListener {

		private String casketId;

		public CasketClickListener(String cId) {
			casketId = cId;
		}

		@Override
		public void onClick(View v) {
			takeCasket(casketId);
		}
	}

	@Override
	protected String getUid() {
		return "1066";
	}

}
