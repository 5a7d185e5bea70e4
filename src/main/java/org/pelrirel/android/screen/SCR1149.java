/*
 * Shows a poll's title and its options as a list with one checkbox per option, and lets the user
 * tick one option and vote on it, or remove the poll, through CMD1149. onLoad asks CMD1149 to load
 * MDL1149. update copies that model's title, rights flag and options into the header, footer and
 * list, then lets the base class draw the rows. Ticking a box stores that option's id and calls
 * update again, so every row's checkbox is re-set from that single id. The tabs switch between
 * this view and 1152.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1149;
import org.pelrirel.android.model.MDL1149;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1149 extends ListScreenEx<ModelItem> {

	/**
	 * Fields
	 */
	private final static String TAG = LogUtils.makeLogTag("SCR1149");

	/**
	 * Id of the ticked option. -1 means nothing is ticked, and then the vote button sends nothing.
	 */
	private int selectedOptionId = -1;

	/**
	 * Set once a vote has been sent. From then on, each call to update navigates to 1150.
	 */
	private boolean castVoteRequested = false;

	private boolean pollDeleted = false;

	/**
	 * Constructors
	 */
	public SCR1149() {
		title = R.string.scr1149_title;
		model = new MDL1149();
		mHeaderLayout = R.layout.scr1149_header;
		mListItemLayout = R.layout.scr1149_listitem;
		mFooterLayout = R.layout.scr1149_footer;
	}

	/**
	 * Initializes the screen tabs.
	 */

	@Override
	protected void prepareScreen() {
		// The current tab has target 0 and is marked selected; the archive tab points at 1152.
		addTab(R.string.ui_current, 0, true);
		addTab(R.string.ui_archive, 1152, false);
	}

	/**
	 * Set up OnClickListener for header
	 */
	@Override
	protected void setHeaderListeners(View header) {
	}

	/**
	 * Set up OnClickListener for footer
	 */
	@Override
	protected void setFooterListeners(View footer) {
		footer.findViewById(R.id.scr1149_btn_vote).setOnClickListener(
				mClickListener);
		footer.findViewById(R.id.scr1149_btn_remove).setOnClickListener(
				mClickListener);
	}

	/**
	 * Use for dispatching events for elements outside of the ListView
	 */
	@Override
	protected void dispatchClick(int resId) {
		switch (resId) {
		case R.id.scr1149_btn_vote:
			// Ids below zero count as no selection, so a vote click with nothing ticked does
			// nothing.
			if (selectedOptionId > -1) {
				CMD1149.doVote(this, Integer.toString(selectedOptionId));
				castVoteRequested = true;
			}
			break;
		case R.id.scr1149_btn_remove:
			CMD1149.doRemove(this);
			pollDeleted = true;
		}
	}

	/**
	 * Use for dispatching events on elements inside of the listview
	 */
	@Override
	protected void dispatchListItemClick(View listItem, int position,
			ModelItem obj) {
	}

	@Override
	public void update() {
		if (castVoteRequested) {
			App.navigate(1150);
		}

		MDL1149 mdl = (MDL1149) model;

		boolean haveRights = mdl.haveRights;

		// Only the remove button is toggled here, and it is shown just when the model reports
		// rights.
		View footer = mFooter.findViewById(R.id.scr1149_btn_remove);

		if (!haveRights) {
			footer.setVisibility(View.GONE);
		} else {
			footer.setVisibility(View.VISIBLE);
		}

		TextView pollTitle = (TextView) mHeader
				.findViewById(R.id.scr1149_poll_title);
		pollTitle.setText(mdl.pollTitle);

		mListItems = mdl.pollOptions;

		super.update();
	}

	@Override
	protected void prepareItem(View holder, int position,
			final ModelItem listItem) {

		TextView pollOptions = (TextView) holder
				.findViewById(R.id.scr1149_poll_options);

		pollOptions.setText(listItem.getString("option_text"));

		final CheckBox cb = (CheckBox) holder
				.findViewById(R.id.scr1149_checkbox);

		final int optionId = listItem.getInt("option_id");

		// The box is checked from selectedOptionId rather than from its own state, so only the row
		// whose option_id matches shows a tick.
		if (selectedOptionId == optionId) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}

		cb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeCheckedItem(optionId);
			}
		});

	}

	/**
	 * Stores the clicked option and redraws through update, which re-checks every box, so ticking
	 * one option clears any other.
	 */
	private void changeCheckedItem(int id) {
		selectedOptionId = id;
		update();
	}

	@Override
	protected void onLoad() {
		CMD1149.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1149";
	}
}
