/*
 * Shows a paged list of messages held in MDL1088 and offers a footer button to write a new
 * message. onLoad asks CMD1088 to load a page, and update then copies the model's nextPage and
 * messages into the inherited list before the base class renders it. prepareItem fills each row
 * with sender, elapsed time and content. The write button checks the model's canWrite flag. When
 * it is false, the user sees the silence text followed by the ban expiry date instead.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1088;
import org.pelrirel.android.model.MDL1088;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.MessagesViewUtil;

public class SCR1088 extends NewMessageBaseScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1088");

	public SCR1088() {
		title = R.string.scr1088_title;
		model = new MDL1088();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.layout_message_list;
		mFooterLayout = R.layout.scr1088_footer;
	}

	@Override
	protected String getUid() {
		return "1088";
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
		// Only the footer needs a listener; its clicks are handled by dispatchClick, which matches
		// the btnNewMsg id.
		view.findViewById(R.id.btnNewMsg).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.btnNewMsg:
			tryToWriteMessage();
			break;
		}
	}

	private void tryToWriteMessage() {
		MDL1088 mdl = (MDL1088) model;

		// With writing barred, the two strings are joined with a newline, so the feedback shows
		// the silence text on one line and the date on the next; a null date is printed as "null"
		// by String.format.
		if (!mdl.canWrite) {
			String banMessage = getRealString(R.string.io_messages_str_silence);
			String date = mdl.banExpirationDate;
			String wholeMessage = String.format("%s\n%s", banMessage, date);
			showNegativeFeedback(wholeMessage);
		} else {
			Bundle args = new Bundle();
			// Type 2 tells the target screen 2502 which kind of message to compose; SCR1090 sends
			// 3 to the same target.
			args.putInt("message_type", 2);
			App.navigate(2502, args);
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
	}

	@Override
	public void update() {
		MDL1088 mdl = (MDL1088) model;
		// The next page and the list items must be set before super.update() so the inherited
		// rendering uses this load's data.
		updateNextPage(mdl.nextPage);
		mListItems = mdl.messages;
		super.update();

	};

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		String sender = item.getString("msg_sender");
		((TextView) view.findViewById(R.id.txtName)).setText(sender);
		((TextView) view.findViewById(R.id.txtTime))
				.setText(DateUtils.getMessageTimePassed(item
						.getString("msg_date")));

		// The boxed value is unboxed below, so a null here would throw NullPointerException.
		Boolean isNew = item.getBoolean("is_new");

		String message = item.getString("msg_content");
		MessagesViewUtil
				.prepareMessageItem(view, message, sender, isNew.booleanValue());
	}

	@Override
	protected void onLoad(String page) {
		CMD1088.doLoad(this, page);
	}

	@Override
	protected void prepareScreen() {
		setState(ScreenState.DEFAULT);
	}

	@Override
	protected void setDefaultState() {
		super.setDefaultState();
	}

	@Override
	protected int getFooterIdByState(ScreenState state) {
		switch (state) {
		case DEFAULT:
		// DEFAULT falls through to default, so every state maps to the new-message button.
		default:
			return R.id.btnNewMsg;
		}
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.str_no_messages_found_mobile);
	}
}
