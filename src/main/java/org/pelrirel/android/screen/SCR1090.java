/*
 * Works like the other message list screens: CMD1090 loads a page into MDL1090, and update copies
 * nextPage and messages into the inherited list before rendering. The footer button composes a new
 * message of type 3 only when the model's canWrite flag allows it. Otherwise it shows the silence
 * text with the ban expiry date. The model's hasRights flag decides whether the footer is shown at
 * all. prepareScreen runs the base preparation before forcing the DEFAULT state.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1090;
import org.pelrirel.android.model.MDL1090;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.MessagesViewUtil;

public class SCR1090 extends NewMessageBaseScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1090");

	public SCR1090() {
		title = R.string.scr1090_title;
		model = new MDL1090();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.layout_message_list;
		mFooterLayout = R.layout.scr1090_footer;
	}

	@Override
	protected String getUid() {
		return "1090";
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
		view.findViewById(R.id.btnNewMsg).setOnClickListener(mClickListener);
	}

	@Override
	protected void prepareScreen() {
		super.prepareScreen();
		setState(ScreenState.DEFAULT);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.btnNewMsg:
			btnNewMessageClicked();
			break;
		}
	}

	private void btnNewMessageClicked() {
		MDL1090 mdl = (MDL1090) model;

		// For example, with canWrite false the feedback is the silence string, a newline, then
		// banExpirationDate exactly as the model holds it.
		if (!mdl.canWrite) {
			String banMessage = getRealString(R.string.io_messages_str_silence);
			String date = mdl.banExpirationDate;
			String wholeMessage = String.format("%s\n%s", banMessage, date);
			showNegativeFeedback(wholeMessage);
		} else {
			Bundle args = new Bundle();
			args.putInt("message_type", 3);
			App.navigate(2502, args);
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {

	}

	@Override
	public void update() {
		MDL1090 mdl = (MDL1090) model;
		// Hiding happens before the list is refreshed; no line here makes the footer visible
		// again, so it stays hidden for the rest of this screen's life once hasRights was false.
		if (!mdl.hasRights) {
			mFooter.setVisibility(View.GONE);
		}

		updateNextPage(mdl.nextPage);
		// Assigned before super.update() so the base class renders the messages just loaded.
		mListItems = mdl.messages;
		super.update();
	};

	@Override
	protected int getFooterIdByState(ScreenState state) {
		switch (state) {
		case DEFAULT:
		default:
			return R.id.btnNewMsg;
		}
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		String sender = item.getString("msg_sender");
		((TextView) view.findViewById(R.id.txtName)).setText(sender);
		((TextView) view.findViewById(R.id.txtTime))
				.setText(DateUtils.getMessageTimePassed(item
						.getString("msg_date")));

		// Unboxed below with booleanValue(), so a missing flag that yields null would throw
		// NullPointerException.
		Boolean isNew = item.getBoolean("is_new");

		String message = item.getString("msg_content");
		MessagesViewUtil
				.prepareMessageItem(view, message, sender, isNew.booleanValue());
	}

	@Override
	protected void onLoad(String page) {
		CMD1090.doLoad(this, page);
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.str_no_messages_found_mobile);
	}
}
