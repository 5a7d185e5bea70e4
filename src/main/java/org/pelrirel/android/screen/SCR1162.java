/*
 * Shows the quests of one category, picked from a row of category icons in the header, as a list,
 * with a count of finished quests in the footer. onLoad runs CMD1162.doLoad, and update then reads
 * MDL1162. update walks questCategories to choose a category when none is chosen yet, redraws
 * every icon, and fills the header title and mListItems from the chosen category. A tap on a
 * header icon reaches dispatchClick, which changes questCategoryId and calls update again. A tap
 * on a list row opens screen 1163 for that quest.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1162;
import org.pelrirel.android.model.MDL1162;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

@UnderConstruction
public class SCR1162 extends ListScreenEx<ModelItem> {

	/**
	 * These values are the category ids stored in each model item's "category_id". dispatchClick
	 * assigns the same numbers as literals, and setQuestCategoryIcon maps them back to header
	 * views.
	 */
	public static final int QUEST_PRODUCTION = 1;
	public static final int QUEST_POPULATION_MANAGEMENT = 2;
	public static final int QUEST_GLOBAL_PLAN = 9;
	public static final int QUEST_DEFENSE = 12;
	public static final int QUEST_MILITARY_AFFAIRS = 18;
	public static final int QUEST_EXPANSION = 21;
	public static final int QUEST_RESOURCE_MANAGEMENT = 30;
	public static final int QUEST_ARMY = 34;
	public static final int QUEST_TEAM_PLAY = 36;
	public static final int QUEST_PREMIUM = 35;

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1162");

	/**
	 * 0 means no category is chosen yet. update then selects the first category that is not
	 * disabled, and the choice carries over to later updates.
	 */
	private int questCategoryId = 0;
	/**
	 * Title of the chosen category, shown in the header. It keeps its previous value when no
	 * category matches questCategoryId.
	 */
	private String questCategoryName;

	public SCR1162() {
		title = R.string.scr1162_title;
		model = new MDL1162();
		mHeaderLayout = R.layout.scr1162_header;
		mListItemLayout = R.layout.scr1162_listitem;
		mFooterLayout = R.layout.scr1162_footer;
	}

	@Override
	protected void setHeaderListeners(View headerView) {

	}

	@Override
	protected void setFooterListeners(View footerView) {

	}

	@Override
	protected void dispatchClick(int viewId) {
		// Each header icon sets the value of its QUEST_ constant; for example, the defense icon
		// gives 12. A view id not listed here leaves the selection as it is, but update still
		// runs.
		switch (viewId) {
		case R.id.scr1162_img_quests_production:
			questCategoryId = 1;
			break;
		case R.id.scr1162_img_quests_population_management:
			questCategoryId = 2;
			break;
		case R.id.scr1162_img_quests_global_plan:
			questCategoryId = 9;
			break;
		case R.id.scr1162_img_quests_defense:
			questCategoryId = 12;
			break;
		case R.id.scr1162_img_quests_military_affairs:
			questCategoryId = 18;
			break;
		case R.id.scr1162_quests_expansion:
			questCategoryId = 21;
			break;
		case R.id.scr1162_img_quests_resurce_management:
			questCategoryId = 30;
			break;
		case R.id.scr1162_img_quests_army:
			questCategoryId = 34;
			break;
		case R.id.scr1162_img_quests_team_play:
			questCategoryId = 36;
			break;
		case R.id.scr1162_img_quests_premium:
			questCategoryId = 35;
			break;
		}
		update();

	}

	// Settings the quest category buttons' icons and setting the tap listener
	// from the clicks
	private void setQuestCategoryIcon(int qCatId, boolean isSelected,
			boolean hasCompleted, boolean isDisabled) {
		ImageView img = null;

		switch (qCatId) {
		case QUEST_PRODUCTION:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_img_quests_production);
			break;
		case QUEST_POPULATION_MANAGEMENT:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_img_quests_population_management);
			break;
		case QUEST_GLOBAL_PLAN:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_img_quests_global_plan);
			break;
		case QUEST_DEFENSE:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_img_quests_defense);
			break;
		case QUEST_MILITARY_AFFAIRS:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_img_quests_military_affairs);
			break;
		case QUEST_EXPANSION:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_quests_expansion);
			break;
		case QUEST_RESOURCE_MANAGEMENT:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_img_quests_resurce_management);
			break;
		case QUEST_ARMY:
			img = (ImageView) mHeader.findViewById(R.id.scr1162_img_quests_army);
			break;
		case QUEST_TEAM_PLAY:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_img_quests_team_play);
			break;
		case QUEST_PREMIUM:
			img = (ImageView) mHeader
					.findViewById(R.id.scr1162_img_quests_premium);
			break;
		}

		img.setImageResource(IconUtils.getQuestCategoryIcon(qCatId,
				isSelected, hasCompleted, isDisabled));

		// Only enabled categories get the click listener, so only their icons send taps to
		// dispatchClick.
		if (!isDisabled) {
			img.setOnClickListener(mClickListener);
		}
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem item) {
		// Rows with quest_state 3 are not opened, and prepareItem also hides their arrow. Other
		// rows go to 1163 with the quest id under the key that SCR1163 reads as ARG_QUEST_ID.
		if (item.getInt("quest_state") != 3) {
			Bundle args = new Bundle();
			args.putString("questId", item.getString("quest_id"));
			App.navigate(1163, args);

		}
	}

	@Override
	public void update() {
		MDL1162 mdl = (MDL1162) model;

		// Update the header
		for (ModelItem mi : mdl.questCategories) {
			boolean hasCompleted = mi.getBoolean("has_completed_quests");
			boolean isDisabled = mi.getBoolean("is_disabled");

			// if no quest category is selected
			if (questCategoryId == 0 && !isDisabled) {
				questCategoryId = mi.getInt("category_id");
			}

			// if the current quest category is selected
			if (mi.getInt("category_id") == questCategoryId) {
				// changing the icon
				setQuestCategoryIcon(mi.getInt("category_id"), true,
						hasCompleted, isDisabled);

				questCategoryName = mi.getString("category_title");
				// A category without a quests array gives an empty list instead of null.
				mListItems = (mi.getObjectArray("quests") == null ? new ArrayList<ModelItem>()
						: mi.getObjectArray("quests"));

			} else {
				// changing the icon
				setQuestCategoryIcon(mi.getInt("category_id"), false,
						hasCompleted, isDisabled);
			}
		}

		// Update the text on the header
		TextView lbl = (TextView) mHeader.findViewById(R.id.scr1162_header_text);
		lbl.setText(questCategoryName);

		// Update the text on the footer
		String strFinishedAchievements = "0";
		// An empty count from the model is shown as 0. For example, "" gives ": 0" and "7" gives
		// ": 7".
		if (mdl.finishedQuestCount.length() > 0) {
			strFinishedAchievements = mdl.finishedQuestCount;
		}

		lbl = (TextView) mFooter.findViewById(R.id.scr1162_footer_1);
		lbl.setText(getRealString(R.string.io_achievements_str_finished_quests)
				+ ": " + strFinishedAchievements);

		// Called last, so the header, the footer and mListItems are already set when
		// ListScreenEx.update runs.
		super.update();
	}

	@Override
	protected void prepareItem(View v, int position, ModelItem item) {

		TextView textQuestTitle = (TextView) v
				.findViewById(R.id.scr1162_quest_title);
		textQuestTitle.setText(item.getString("quest_title"));

		// Hiding the arrow
		View imgArrow = (View) v.findViewById(R.id.scr1162_img_arrow_right);
		// This is the same state 3 that dispatchListItemClick refuses to open, so the arrow shows
		// only on rows that can be opened.
		if (item.getInt("quest_state") == 3) {
			imgArrow.setVisibility(View.INVISIBLE);
		} else {
			imgArrow.setVisibility(View.VISIBLE);
		}

		// Changing the color of the text
		switch (item.getInt("quest_state")) {
		case 1:
			textQuestTitle.setTextColor(getResources().getColor(
					R.color.TextColorBlack));
			break;

		case 2:
			textQuestTitle.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
			break;
		case 3:
			textQuestTitle.setTextColor(getResources().getColor(
					R.color.TextColorDarkGray));
			break;
		}
	}

	@Override
	protected void onLoad() {
		CMD1162.doLoad(this);

	}

	@Override
	protected String getUid() {
		return "1162";
	}

}
