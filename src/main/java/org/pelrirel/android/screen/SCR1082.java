/*
 * Shows one conversation with a single user as a pageable message list, loaded through
 * CMD1082.doLoad and filled from the MDL1082 model on each update. The screen has a DEFAULT state
 * and an OPTIONS state. In OPTIONS, each row shows a checkbox, and ticking it adds or removes that
 * message's id in checkedItems. The footer buttons then act on that selection: delete sends every
 * ticked id, and report sends only the ticked ids of messages not marked "is_own". Ignore needs no
 * selection and sends the thread id. selectedOthersMsgsCng counts ticked messages from the other
 * user and decides whether the first row of footer buttons is shown.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1082;
import org.pelrirel.android.dialog.ConfirmDialog;
import org.pelrirel.android.model.MDL1082;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.MessagesViewUtil;

public class SCR1082 extends NewMessageBaseScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1082");
	public static final String MSG_THREAD_ID = "thread_id";
	public static final String MSG_USERID = "user_id";
	public static final String MSG_USERNAME = "user_name";

	/**
	 * Start empty, but prepareScreen overwrites them from the arguments whenever a Bundle is
	 * present, so they become null if a key is absent.
	 */
	protected String userId = "";
	protected String userName = "";

	protected String threadID;
	/**
	 * Number of currently ticked messages not marked "is_own". The footer's first button row stays
	 * visible only while it is above zero, and setOptionsState resets it.
	 */
	private int selectedOthersMsgsCng = 0;
	/**
	 * The same object as model, held with its concrete type so update can read messages and
	 * nextPage without a cast.
	 */
	protected MDL1082 mdl;

	public SCR1082() {
		title = R.string.scr1082_title;
		model = new MDL1082();
		mdl = (MDL1082) model;

		// No header view, one layout per message row, and a footer that holds both the default and
		// the options button sets.
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1082_listitem;
		mFooterLayout = R.layout.scr1082_footer;
	}

	@Override
	protected void setHeaderListeners(View headerView) {
	}

	@Override
	protected void setFooterListeners(View footerView) {
		footerView.findViewById(R.id.btnOptions).setOnClickListener(
				mClickListener);
		footerView.findViewById(R.id.btnNewMsg)
				.setOnClickListener(mClickListener);
		footerView.findViewById(R.id.btnReport).setOnClickListener(
				mClickListener);
		footerView.findViewById(R.id.btnIgnore)
				.setOnClickListener(mClickListener);
		footerView.findViewById(R.id.btnCancel)
				.setOnClickListener(mClickListener);
		footerView.findViewById(R.id.btnDelete)
				.setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.btnOptions:
			setState(ScreenState.OPTIONS);
			break;
		case R.id.btnNewMsg:
			onBtnNewMsgClicked();
			break;
		case R.id.btnIgnore:
			ignore();
			break;
		case R.id.btnCancel:
			setState(ScreenState.DEFAULT);
			break;
		case R.id.btnDelete:
			delete();
			break;
		case R.id.btnReport:
			report();
			break;
		}
	}

	/**
	 * Opens a new-message screen addressed to this user only when the model allows writing.
	 * Otherwise it shows the silence text with the ban expiry on a second line, e.g. "%s\n%s"
	 * gives the silence message followed by the date.
	 */
	private void onBtnNewMsgClicked() {
		MDL1082 mdl =(MDL1082) model;
		if(mdl.canWrite){
			Bundle newBundle = new Bundle();
			newBundle.putInt("message_type", 1);
			newBundle.putString("username", userName);
			newBundle.putString("user_id", userId);

			App.navigate(Integer.valueOf(2502), newBundle);
		}
		else{
			String msg = getRealString(R.string.io_messages_str_silence);
			String banDate = mdl.banExpirationDate;
			String whole = String.format("%s\n%s", msg, banDate);
			showNegativeFeedback(whole);
		}
	}

	private void report() {
		// Only ticked messages from the other user can be reported. If the selection is empty or
		// holds only own messages, no dialog appears and nothing is sent.
		final String[] arr = getOnlyOthersMessages();
		if (arr.length != 0) {
			String title  = getRealString(R.string.report_message_title);
			String rawText =getRealString(R.string.io_conversations_str_confirm_action_report);
			String text = String.format(rawText, userName);
			ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0, title,
					text, getTag(), R.string.ui_yes, R.string.ui_no);
			dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {
				@Override
				public void onOk(String tag) {
					// The ids captured before the dialog opened are sent, so changes to the
					// selection while the dialog is up are not included.
					CMD1082.report(SCR1082.this, userId, userName, currentPage,
							arr);
				}

				@Override
				public void onCancel(String tag) {
				}
			});
			dialog.show(getFragmentManager(), getTag());
		}

	}

	/**
	 * Ignoring applies to the whole thread and the other user, so it asks for confirmation without
	 * checking any selection.
	 */
	private void ignore() {
		String title = getRealString(R.string.ignore_title);
		String rawText = getRealString(R.string.ignore_player_text);
		String text  = String.format(rawText, userName);
		ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0, title, text,
				getTag(), R.string.ui_yes, R.string.ui_no);
		dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {
			@Override
			public void onOk(String tag) {
				CMD1082.ignore(SCR1082.this, userId, userName, currentPage,
						threadID);
			}

			@Override
			public void onCancel(String tag) {
			}
		});
		dialog.show(getFragmentManager(), getTag());
	}

	private void delete() {
		// Unlike report, delete includes own messages as well as the other user's.
		final String[] msgIds = getAllSelectedMessages();
		if (msgIds.length != 0) {
			String dialogTitle = getRealString(R.string.ui_delete);
			String deleteMessages = getRealString(R.string.str_mobile_confirm_delete);
			ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0, dialogTitle,
					deleteMessages, getTag(), R.string.ui_yes, R.string.ui_no);
			dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {
				@Override
				public void onOk(String tag) {
					CMD1082.delete(SCR1082.this, userId, userName,
							currentPage, msgIds);
				}

				@Override
				public void onCancel(String tag) {
				}
			});
			dialog.show(getFragmentManager(), getTag());
		}
	}

	private String[] getOnlyOthersMessages() {
		return getAllSelectedMessages(false);
	}

	private String[] getAllSelectedMessages() {
		return getAllSelectedMessages(true);
	}

	/**
	 * Walks mListItems rather than checkedItems, so ids come out in list order, and a ticked id
	 * whose row is no longer in the list is left out. Example: A (own, ticked), B (other, ticked),
	 * C (other, not ticked) gives [A, B] with includeAll and [B] without it.
	 */
	private String[] getAllSelectedMessages(boolean includeAll) {
		List<String> msgIdsList = new ArrayList<String>();
		for (ModelItem item : mListItems) {
			String messageId = item.getString("message_id");
			boolean shouldInclude = checkedItems.contains(messageId);
			if(!includeAll){
				if (shouldInclude && !item.getBoolean("is_own")) {
					shouldInclude = true;
				} else {
					shouldInclude = false;
				}
			}
			if (shouldInclude) {
				msgIdsList.add(item.getString("message_id"));
			}
		}
		return msgIdsList.toArray(new String[msgIdsList.size()]);
	}

	/**
	 * Row taps only matter in OPTIONS. In DEFAULT the checkbox is hidden and has no listener, so
	 * tapping a message does nothing.
	 */
	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem data) {
		switch (state) {
		case OPTIONS:
			itemClickedInOptionsState(view, data);
			break;
		default:
			break;
		}
	}

	private void itemClickedInOptionsState(View view, ModelItem data) {
		// Reads the checkbox after the click has already toggled it, so status is the new state of
		// the tick.
		Boolean status = ((CheckBox) view.findViewById(R.id.imgMark))
				.isChecked();
		// Own messages change only checkedItems and not the counter. This keeps the first button
		// row, which holds report among others, tied to messages from the other user.
		if (!data.getBoolean("is_own")) {
			if (status) {
				selectedOthersMsgsCng++;
				mFooter.findViewById(R.id.scr1082_btn_first_row).setVisibility(
						View.VISIBLE);
			} else {
				selectedOthersMsgsCng--;
				if (selectedOthersMsgsCng == 0) {
					mFooter.findViewById(R.id.scr1082_btn_first_row)
					.setVisibility(View.GONE);
				}
			}
		}
		String messageId = data.getString("message_id");
		if (status) {
			checkedItems.add(messageId);
		} else {
			checkedItems.remove(messageId);
		}
	}

	@Override
	public void update() {
		// The list must point at the model's messages before super.update renders them.
		mListItems = mdl.messages;
		updateNextPage(mdl.nextPage);
		super.update();
	}

	@Override
	protected void prepareScreen() {
		Bundle arg = getArguments();
		if (arg != null) {
			userId = arg.getString(MSG_USERID);
			userName = arg.getString(MSG_USERNAME);
			threadID = arg.getString(MSG_THREAD_ID);
		}
		// The title is the other user's name taken from the arguments.
		setScreenTitle(userName);
		setState(ScreenState.DEFAULT);

	}

	@Override
	protected void prepareItem(View itemView, int position, ModelItem data) {
		((TextView) itemView.findViewById(R.id.txtName)).setText(data
				.getString("from"));

		((TextView) itemView.findViewById(R.id.txtTime)).setText(DateUtils
				.getMessageTimePassed(data.getString("msg_date")));

		Boolean isOwn = data.getBoolean("is_own");
		Boolean isNew = data.getBoolean("is_new");
		String message = data.getString("text");
		MessagesViewUtil.prepareMessageItem(itemView, message, isOwn, isNew);

		// The tick is restored from checkedItems on every bind, so a row always shows the stored
		// selection and not leftover view state. Outside OPTIONS the listener is removed along
		// with the box.
		CheckBox checkbox = (CheckBox) itemView.findViewById(R.id.imgMark);
		if (state == ScreenState.OPTIONS) {
			checkbox.setVisibility(View.VISIBLE);
			toggleCheckbox(checkbox, data);
			checkbox.setOnClickListener(mItemClickListener);
		} else {
			checkbox.setVisibility(View.GONE);
			checkbox.setOnClickListener(null);
		}
	}

	private void toggleCheckbox(CheckBox checkbox, ModelItem data) {
		String messageId = data.getString("message_id");
		boolean checked = checkedItems.contains(messageId);
		checkbox.setChecked(checked);
	}

	@Override
	protected void onLoad(String page) {
		CMD1082.doLoad(this, userId, userName, page);
	}

	@Override
	protected void setOptionsState() {
		// Entering OPTIONS always starts with nothing ticked, no counted messages and the first
		// button row hidden.
		selectedOthersMsgsCng = 0;
		mFooter.findViewById(R.id.scr1082_btn_first_row).setVisibility(
				View.GONE);
		checkedItems.clear();
	}

	@Override
	protected int getFooterIdByState(ScreenState state) {
		// DEFAULT and any other state use the default footer, and only OPTIONS switches to the
		// options footer.
		int footerId = R.id.default_footer;
		switch (state) {
		case OPTIONS:
			footerId = R.id.options_footer;
			break;
		default:
			break;
		}
		return footerId;
	}

	@Override
	protected String getUid() {
		return "1082";
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.str_no_messages_found_mobile);
	}

}
