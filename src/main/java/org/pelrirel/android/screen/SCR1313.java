/*
 * Lets the user vote in a poll: CMD1313 loads MDL1313, the header shows its content and each list
 * row shows one option with a checkbox. Ticking a checkbox stores its position and reruns update,
 * which rebinds the rows so only one box stays checked. The vote button sends that position with
 * the poll's contentId and sets castVoteRequested, after which any update goes to screen 1314
 * instead of redrawing.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1313;
import org.pelrirel.android.model.MDL1313;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.LogUtils;

@UnderConstruction
public class SCR1313 extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1313");

	/**
	 * A value of -1 means nothing is chosen; the vote button does nothing until a checkbox is
	 * ticked.
	 */
	private int positionChecked;
	private boolean castVoteRequested;

	public SCR1313() {
		positionChecked = -1;
		castVoteRequested = false;
		title = R.string.scr1313_title;
		model = new MDL1313();
		mHeaderLayout = R.layout.poll_layout_item_title;
		mListItemLayout = R.layout.poll_option_listitem;
		mFooterLayout = R.layout.scr1313_footer;
	}

	@Override
	protected void setHeaderListeners(View header) {
		// empty implementation
	}

	@Override
	protected void setFooterListeners(View footer) {
		footer.findViewById(R.id.scr1313_btn_vote).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int view_id) {
		switch (view_id) {
		case R.id.scr1313_btn_vote:
			if (positionChecked > -1) {
				castVoteRequested = true;
				// The position is the list index sent as a decimal string; for example, the third
				// option is sent as "2".
				CMD1313.castVote(this, ((MDL1313) model).contentId, Integer.toString(positionChecked));
			}
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem model_item) {
		// empty implementation
	}

	@Override
	public void update() {
		if (castVoteRequested) {
			App.navigate(Integer.valueOf(1314));
		} else {
			MDL1313 mdl = (MDL1313) model;
			((TextView) mHeader.findViewById(R.id.custom_item_title)).setText(mdl.content);
			mListItems = mdl.options;
			super.update();
		}
	}

	@Override
	protected void prepareItem(View item_view, final int position, ModelItem model_item) {
		((TextView) item_view.findViewById(R.id.poll_option)).setText(model_item.getString("option"));
		CheckBox cb = (CheckBox) item_view.findViewById(R.id.checkbox);
		// Each row's check state comes only from positionChecked, so rebinding clears the
		// previously ticked row.
		if (positionChecked == position) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}
		cb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeCheckedItem(position);
			}
		});
	}

	private void changeCheckedItem(int position) {
		positionChecked = position;
		update();
	}
	
	@Override
	protected void onLoad() {
		CMD1313.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1313";
	}
}
