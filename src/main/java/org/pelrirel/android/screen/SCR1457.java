/*
 * Shows poll results as a vertical list. onLoad takes the poll id from the fragment arguments and
 * passes it to CMD1457.doLoad. update later rebuilds the placeholder layout from the model's
 * pollResults, inflating one row per item. prepareScreen must run before update, because update
 * writes into the layout that prepareScreen looks up.
 */
package org.pelrirel.android.screen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1457;
import org.pelrirel.android.model.MDL1457;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1457 extends SimpleScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1457");
	
	
	private LinearLayout listPollResults;
	private String pollsId = "";
	
	public SCR1457() {
		title = R.string.scr1457_title;
		mMainLayout = R.layout.scr1457_main;
		model = new MDL1457();
	}

	@Override
	protected void prepareScreen() {
		listPollResults = (LinearLayout) mMainView.findViewById(R.id.scr1457_placeholder);
	}

	@Override
	protected void onLoad() {
		Bundle args = getArguments();
		if (args != null) {
			// If the "id" key is missing, or there are no arguments at all, the empty-string
			// default is what goes to the load command.
			if (args.containsKey("id")) {				
				pollsId = args.getString("id");
			} else {				
				pollsId = "";
			}
		}
		CMD1457.doLoad(this, pollsId);
	}

	/**
	 * Builds one row with the option text, the percent followed by " %" in bold, and the vote
	 * count as "(n p)". For percent_value "40" and votes "12", the row reads "40 %" and "(12 p)".
	 */
	public View getSingleItemView(LayoutInflater inflater, ModelItem item) {
		View view = inflater.inflate(R.layout.scr1457_poll_item, null);
		TextView answer = (TextView) view.findViewById(R.id.scr1457_poll_answer);
		answer.setText(item.getString("option_text"));		
		
		TextView vote_percent = (TextView) view.findViewById(R.id.scr1457_vote_percent);
		vote_percent.setText(item.getString("percent_value") + " %");
		vote_percent.setTypeface(null, Typeface.BOLD);
		

		TextView vote_people = (TextView) view.findViewById(R.id.scr1457_vote_people);
		int v = 0;
		// An empty votes string is shown as 0 instead of being read as a number.
		if (!item.getString("votes").equals(""))
			v = item.getInt("votes");
		
		vote_people.setText("(" + Integer.toString(v) + " p)");
		return view;
	}
	
	@Override
	public void update() {
		MDL1457 mdl = (MDL1457) model;
		// Old rows are removed first, so each update replaces the list rather than adding to it.
		listPollResults.removeAllViews();
		for (ModelItem item : mdl.pollResults) {
			View singleItem = getSingleItemView(getLayoutInflater(), item);
			listPollResults.addView(singleItem);
		}
	}

	@Override
	protected void dispatchClick(int btnId) {
	}

	@Override
	protected String getUid() {
		return "1457";
	}

}
