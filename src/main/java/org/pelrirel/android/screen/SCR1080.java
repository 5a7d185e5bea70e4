package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1080;
import org.pelrirel.android.dialog.ConfirmDialog;
import org.pelrirel.android.model.MDL1080;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.UIUtils;

/**
 * <p>
 * uid 1080
 * </p>
 * Personal Messages
 * 
 */
public class SCR1080 extends MessagesBaseScreen<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1080");

	/**
	 * Default constructor.
	 */
	public SCR1080() {
		title = R.string.scr1080_title;
		model = new MDL1080();
		// mdl refers to the same object as model, cast once so later code can use its fields
		// directly.
		mdl = (MDL1080) model;
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1080_listitem;
		mFooterLayout = R.layout.scr1080_footer;
	}

	@Override
	protected void setHeaderListeners(View view) {
		// No header listeners.
	}

	protected MDL1080 mdl;
	private Button optionsButton;
	/**
	 * Set by setDefaultState()/setOptionsState() and applied to every row in prepareItem().
	 */
	private int arrowVisibility;
	private int markerVisibility;

	@Override
	protected void setFooterListeners(View view) {
		optionsButton = (Button) view.findViewById(R.id.btnOptions);
		optionsButton.setOnClickListener(mClickListener);

		view.findViewById(R.id.btnNewMsg).setOnClickListener(mClickListener);
		view.findViewById(R.id.btnMarkAsRead).setOnClickListener(
				mClickListener);
		view.findViewById(R.id.btnIgnore).setOnClickListener(mClickListener);
		view.findViewById(R.id.btnCancel).setOnClickListener(mClickListener);
		view.findViewById(R.id.btnDelete).setOnClickListener(mClickListener);
	}

	@Override
	protected void prepareScreen() {
		super.prepareScreen();
		// Start in the default state.
		setState(ScreenState.DEFAULT);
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
		case R.id.btnMarkAsRead:
			markAsRead();
			break;
		case R.id.btnIgnore:
			ignore();
			break;
		case R.id.btnCancel:
			// Return to default state.
			setState(ScreenState.DEFAULT);
			break;
		case R.id.btnDelete:
			delete();
			break;
		default:
			break;
		}
	}

	private void onBtnNewMsgClicked() {
		// Local mdl shadows the field but refers to the same model object.
		MDL1080 mdl = (MDL1080) model;
		if (mdl.canWrite) {
			// navigate to the player search screen (1079)
			App.navigate(1079);
		} else {

			// create message and show NegativeFeedbackDialog
			String banMessage = getRealString(R.string.io_messages_str_silence);
			String date = mdl.banExpirationDate;
			String wholeMessage = String.format("%s\n%s", banMessage, date);

			showNegativeFeedback(wholeMessage);
		}
	}

	private void markAsRead() {
		// With nothing selected, no dialog is shown and no request is sent.
		if (checkedItems.size() == 0) {
			return;
		}
		String title = getRealString(R.string.ui_mark_as_read);
		String message = getRealString(R.string.str_mobile_confirm_mark_read);
		ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0, title,
				message, getTag(), R.string.ui_yes, R.string.ui_no);
		dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {

			@Override
			public void onOk(String tag) {
				// Sends the current page and the selected thread ids.
				CMD1080.markAsRead(SCR1080.this, currentPage, checkedItems);
			}

			@Override
			public void onCancel(String tag) {
				// Cancel is pressed.
			}
		});
		dialog.show(getFragmentManager(), getTag());
	}

	private void ignore() {
		if (checkedItems.size() == 0) {
			return;
		}
		String title = getRealString(R.string.ignore_title);
		String ignorePlayersText = getRealString(R.string.ignore_multiple_players);
		ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0, title,
				ignorePlayersText, getTag(), R.string.ui_yes, R.string.ui_no);
		dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {

			@Override
			public void onOk(String tag) {
				CMD1080.ignore(SCR1080.this, currentPage, checkedItems);
			}

			@Override
			public void onCancel(String tag) {
				// Cancel is pressed.
			}
		});
		dialog.show(getFragmentManager(), getTag());
	}

	private void delete() {
		if (checkedItems.size() == 0) {
			return;
		}
		String dialogTitle = getRealString(R.string.ui_delete);
		String deleteMessage = getRealString(R.string.str_mobile_confirm_delete);
		ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0, dialogTitle,
				deleteMessage, getTag(), R.string.ui_yes, R.string.ui_no);
		dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {

			@Override
			public void onOk(String tag) {
				CMD1080.delete(SCR1080.this, currentPage, checkedItems);
			}

			@Override
			public void onCancel(String tag) {
				// Cancel is pressed.
			}
		});
		dialog.show(getFragmentManager(), getTag());
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
		switch (state) {
		case DEFAULT:
			navigateToConversation(item);
			break;
		case OPTIONS:
			// Selection is keyed by thread_id; each tap toggles that thread in or out of
			// checkedItems.
			String threadId = item.getString("thread_id");
			if (checkedItems.contains(threadId)) {
				checkedItems.remove(threadId);// unchecking the checkbox which
												// was checked
			} else {
				checkedItems.add(threadId);
			}

			break;
		default:
			break;
		}
	}

	private void navigateToConversation(ModelItem item) {
		Bundle arg = new Bundle();
		// Same keys as SCR1078.P_USER_ID and P_USER_NAME, plus the thread id for screen 1082.
		arg.putString("user_id", item.getString("from_id"));
		arg.putString("user_name", item.getString("from"));
		arg.putString("thread_id", item.getString("thread_id"));
		App.navigate(1082, arg);
	}

	@Override
	public void update() {
		// The list is replaced by the model's messages on each update, then Options is disabled
		// when it is empty.
		mListItems = mdl.messages;
		updateNextPage(mdl.nextPage);
		updateOptionsButton();
		super.update();
	}

	private void updateOptionsButton() {
		if (mListItems.isEmpty()) {
			UIUtils.disableButton(optionsButton);
		} else {
			UIUtils.enableButton(optionsButton);
		}

	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {

		// TextViews
		TextView name = (TextView) view.findViewById(R.id.name);
		name.setText(item.getString("from"));

		TextView period = (TextView) view.findViewById(R.id.period);
		String messageTimePassed = DateUtils.getMessageTimePassed(item
				.getString("last_msg_date"));
		period.setText(messageTimePassed);

		TextView text = (TextView) view.findViewById(R.id.text);
		text.setText(item.getString("last_msg_content"));

		// ImageViews
		Boolean read = item.getBoolean("last_msg_is_read");
		ImageView img = (ImageView) view.findViewById(R.id.imgUnread);
		// INVISIBLE rather than GONE, so read and unread rows keep the same layout.
		if (!read) {
			img.setVisibility(View.VISIBLE);
		} else {
			img.setVisibility(View.INVISIBLE);
		}
		view.findViewById(R.id.imgMark).setVisibility(markerVisibility);
		view.findViewById(R.id.img_go).setVisibility(arrowVisibility);
		handleCheckboxes(view, item);
	}

	private void handleCheckboxes(View view, ModelItem item) {
		CheckBox mark = (CheckBox) view.findViewById(R.id.imgMark);
		// The checked state is recomputed from checkedItems on every bind; outside OPTIONS the
		// click listener is removed so the hidden checkbox does nothing.
		if (state == ScreenState.OPTIONS) {
			String threadId = item.getString("thread_id");
			boolean marked = checkedItems.contains(threadId);
			mark.setChecked(marked);
			mark.setOnClickListener(mItemClickListener);
		} else {
			mark.setOnClickListener(null);
		}
	}

	@Override
	protected void setDefaultState() {
		arrowVisibility = View.VISIBLE;
		// GONE removes the checkbox from the row layout in the default state.
		markerVisibility = View.GONE;
		changeFooterVisibility(R.id.default_footer, View.VISIBLE);
		changeFooterVisibility(R.id.options_footer, View.GONE);
	}

	@Override
	protected void setOptionsState() {
		arrowVisibility = View.GONE;
		markerVisibility = View.VISIBLE;
		changeFooterVisibility(R.id.default_footer, View.GONE);
		changeFooterVisibility(R.id.options_footer, View.VISIBLE);
		// Each entry into OPTIONS starts with an empty selection.
		checkedItems.clear();
	}

	@Override
	protected int getFooterIdByState(ScreenState state) {
		// Any state other than OPTIONS uses the default footer.
		int i = R.id.default_footer;
		switch (state) {
		case OPTIONS:
			i = R.id.options_footer;
			break;
		default:
			break;
		}
		return i;
	}

	private void changeFooterVisibility(int footerId, int visibility) {
		mFooter.findViewById(footerId).setVisibility(visibility);
	}

	@Override
	protected void onLoad(String page) {
		CMD1080.doLoad(this, page);
	}

	@Override
	protected String getUid() {
		return "1080";
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.str_no_messages_found_mobile);
	}
}
