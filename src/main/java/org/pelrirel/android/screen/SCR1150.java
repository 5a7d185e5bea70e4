/*
 * Shows the results of a poll: its title, each option's text, percentage and vote count, how many
 * members voted and the duration, all loaded by CMD1150 into MDL1150. update first sends the user
 * to 1149 when the model says they have not voted. It then fills the header and footer and hands
 * the options to the base list. Users with rights get the action bar and either a remove area,
 * when a poll title exists, or a create button that leads to 1151. The tabs switch to 1152.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1150;
import org.pelrirel.android.model.MDL1150;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * 
 * Shows result of the polls for alliance
 * 
 */

public class SCR1150 extends ListScreenEx<ModelItem> {

	/**
	 * Fields
	 */
	private final static String TAG = LogUtils.makeLogTag("SCR1150");

	/**
	 * Constructors
	 */
	public SCR1150() {
		title = R.string.scr1150_title;
		model = new MDL1150();
		mHeaderLayout = R.layout.scr1150_header;
		mListItemLayout = R.layout.scr1150_listitem;
		mFooterLayout = R.layout.scr1150_footer;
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
		footer.findViewById(R.id.scr1150_btn_remove).setOnClickListener(
				mClickListener);

		footer.findViewById(R.id.scr1150_btn_create_poll).setOnClickListener(
				mClickListener);

	}

	/**
	 * Use for dispatching events for elements outside of the ListView
	 */
	@Override
	protected void dispatchClick(int resId) {
		switch (resId) {
		case R.id.scr1150_btn_remove:
			CMD1150.doRemove(this);
			break;
		case R.id.scr1150_btn_create_poll:
			App.navigate(1151);
			break;
		}
	}

	/**
	 * Use for dispatching events on elements inside of the listview
	 */
	@Override
	protected void dispatchListItemClick(View listItem, int position,
			ModelItem obj) {

	}

	/**
	 * Initializes the screen tabs.
	 */
	@Override
	protected void prepareScreen() {
		addTab(R.string.ui_current, 0, true);
		addTab(R.string.ui_archive, 1152, false);
	}

	@Override
	public void update() {

		MDL1150 mdl = (MDL1150) model;

		boolean iVoted = mdl.iVoted;

		// A false iVoted navigates to 1149, where the vote is cast, but the rest of update still
		// runs after the call.
		if (!iVoted) {
			App.navigate(1149);
		}

		View footerRemoveRights = mFooter.findViewById(R.id.scr1150_remove_rights);

		View footerCreatePoll = mFooter.findViewById(R.id.scr1150_btn_create_poll);

		TextView pollTitle = (TextView) mHeader
				.findViewById(R.id.scr1150_poll_title);

		boolean haveRights = mdl.haveRights;

		// An empty model title leaves s as "", which later picks the create-poll branch.
		String s = "";
		if (mdl.pollTitle.length() != 0) {
			s = mdl.pollTitle;
		}
		pollTitle.setText(s);

		if (haveRights) {

			showActionBar();
			// With rights, an empty title means there is no poll to remove, so only the create
			// button shows; otherwise only the remove area shows.
			if (s.equals("") || s == null) {
				footerRemoveRights.setVisibility(View.GONE);
				footerCreatePoll.setVisibility(View.VISIBLE);
			} else {
				footerRemoveRights.setVisibility(View.VISIBLE);
				footerCreatePoll.setVisibility(View.GONE);
			}
		} else {
			// Without rights the action bar is hidden, and the two footer views keep whatever
			// visibility they had before.
			hideActionBar();
		}

		mListItems = mdl.pollOptions;

		TextView membersVoted = (TextView) mFooter
				.findViewById(R.id.scr1150_members_voted);

		// The count comes first, so a count of 7 shows as "7 " followed by the label.
		membersVoted.setText(mdl.membersVoted + " "
				+ getRealString(R.string.scr1150_members_voted));

		TextView duration = (TextView) mFooter
				.findViewById(R.id.scr1150_duration);

		duration.setText(getRealString(R.string.scr1150_duration) + " "
				+ mdl.duration);

		super.update();
	}

	@Override
	protected void prepareItem(View holder, int position, ModelItem listItem) {
		TextView pollOptionTitle = (TextView) holder
				.findViewById(R.id.scr1150_option_text);

		pollOptionTitle.setText(listItem.getString("option_text"));

		TextView percentValue = (TextView) holder
				.findViewById(R.id.scr1150_percent_value);

		percentValue.setText(listItem.getString("percent_value"));

		TextView votes = (TextView) holder.findViewById(R.id.scr1150_votes);

		// Builds text such as "(3 <votes label>)" from the row's votes field.
		votes.setText("(" + listItem.getString("votes") + " "
				+ getRealString(R.string.scr1150_votes) + ")");

	}

	@Override
	protected void onLoad() {
		CMD1150.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1150";
	}
}
