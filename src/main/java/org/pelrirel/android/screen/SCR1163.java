/*
 * Shows one quest, chosen by the "questId" argument, with its description, goal and the four
 * reward amounts. The collect button appears only when the quest is complete. onLoad fetches the
 * quest through CMD1163.doLoad. Tapping collect calls CMD1163.doCollect and sets a flag, so the
 * next update reloads the quest instead of drawing it. The update after that reload goes back to
 * screen 1162 if the quest is not complete, and otherwise redraws the screen.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1163;
import org.pelrirel.android.model.MDL1163;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

public class SCR1163 extends SimpleScreen {

	public static final String ARG_QUEST_ID = "questId";
	private static final String TAG = LogUtils.makeLogTag("SCR1163");

	private Button btnCollect;
	private TextView txtDesc;
	private TextView textGoal;
	private TextView textStone;
	private TextView textIron;
	private TextView textWood;
	private TextView textGold;
	private String questId;
	/**
	 * Set when collect is tapped, and cleared by the next update, which reloads instead of
	 * drawing.
	 */
	private boolean rewardCollected = false;
	/**
	 * Marks the update that follows a reload after collecting. That update leaves the screen if
	 * the quest is no longer complete.
	 */
	boolean checkNextReward = false;
	private MDL1163 mdl;

	public SCR1163() {
		title = R.string.scr1163_title;
		mMainLayout = R.layout.scr1163_main;
		model = new MDL1163();

		mdl = (MDL1163) model;
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		if (args != null) {
			questId = args.getString(ARG_QUEST_ID);

		}

		txtDesc = (TextView) mMainView
				.findViewById(R.id.scr1163_lbl_description);

		textGoal = (TextView) mMainView.findViewById(R.id.scr1163_txt_goal);
		textStone = (TextView) mMainView.findViewById(R.id.textStone);
		textIron = (TextView) mMainView.findViewById(R.id.textIron);
		textWood = (TextView) mMainView.findViewById(R.id.textWood);
		textGold = (TextView) mMainView.findViewById(R.id.textGold);

		btnCollect = (Button) mMainView.findViewById(R.id.scr1163_btn_collect);
		btnCollect.setOnClickListener(mClickListener);
		// Stays hidden until update has filled the views and made it visible.
		mMainView.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onLoad() {
		CMD1163.doLoad(this, questId);

	}

	@Override
	public void update() {
		mdl = (MDL1163) model;
		ModelItem quest = mdl.quest;
		// For example, after a tap on collect: first update, rewardCollected is true, so it is
		// cleared, checkNextReward is set and onLoad runs. Second update, an incomplete quest
		// navigates to 1162 and a complete one is drawn, clearing checkNextReward.
		if (rewardCollected) {
			rewardCollected = false;
			checkNextReward = true;
			onLoad();
		} else if (checkNextReward && quest != null
				&& !quest.getBoolean("is_complete")) {
			App.navigate(1162);
		} else {
			checkNextReward = false;
			setScreenTitle(quest.getString("quest_title"));
			txtDesc.setText((quest.getString("quest_description")));
			// questId must parse as an integer, because the icon is chosen by its numeric value.
			int drawableId = IconUtils.getQuestIcon(Integer.parseInt(questId));
			txtDesc.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);

			textGoal.setText(quest.getString("quest_goal"));
			textStone.setText(quest.getString("reward_stone"));
			textIron.setText(quest.getString("reward_iron"));
			textWood.setText(quest.getString("reward_wood"));
			textGold.setText(quest.getString("reward_gold"));
			if (quest.getBoolean("is_complete")) {
				btnCollect.setVisibility(View.VISIBLE);
			} else {
				btnCollect.setVisibility(View.INVISIBLE);
			}
			mMainView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		ModelItem quest = mdl.quest;
		if (quest != null) {
			rewardCollected = true;
		}
		CMD1163.doCollect(this, questId, mdl.quest.getString("quest_reward_id"));

	}

	@Override
	protected String getUid() {
		return "1163";
	}

}
