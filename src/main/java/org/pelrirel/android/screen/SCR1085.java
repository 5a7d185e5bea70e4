/*
 * Lists message groups from the MDL1085 model and lets the user either open a group or select
 * several groups and mark them as read. In DEFAULT, tapping a row opens SCR1087 with the row's
 * "type_id" and "type" as arguments. In OPTIONS, tapping a row adds or removes its "thread_id" in
 * checkedItems. The mark-as-read button sends that set to CMD1085.markAsRead after a confirmation
 * dialog. The edit button that enters OPTIONS is disabled while the list is empty.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1085;
import org.pelrirel.android.dialog.ConfirmDialog;
import org.pelrirel.android.model.MDL1085;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.UIUtils;

public class SCR1085 extends MessagesBaseScreen<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1085");
	/**
	 * Kept from setFooterListeners so update can enable or disable it. It stays null until the
	 * footer has been set up.
	 */
	private Button editButton;

	public SCR1085() {
		title = R.string.scr1085_title;
		model = new MDL1085();

		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1085_listitem;
		mFooterLayout = R.layout.scr1085_footer;
	}

	@Override
	protected void prepareScreen() {
		super.prepareScreen();
		setState(ScreenState.DEFAULT);
	}

	@Override
	protected int getFooterIdByState(ScreenState state) {
		// In DEFAULT the returned id is the edit button itself, not a footer container. OPTIONS
		// switches to the edit footer.
		int footerId = R.id.btn_edit;
		switch (state) {
		case OPTIONS:
			footerId = R.id.edit_footer;
			break;
		default:
			break;
		}
		return footerId;
	}

	@Override
	protected void onLoad(String page) {
		// The page argument is ignored, so every load asks for the whole list.
		CMD1085.doLoad(this);
	}

	@Override
	protected void setHeaderListeners(View headerView) {
	}

	@Override
	protected void setFooterListeners(View footerView) {
		editButton = (Button) footerView.findViewById(R.id.btn_edit);
		editButton.setOnClickListener(mClickListener);
		footerView.findViewById(R.id.btn_cancel).setOnClickListener(
				mClickListener);
		footerView.findViewById(R.id.btn_mark_as_read).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem data) {
		switch (state) {
		case DEFAULT:
			Bundle arg = new Bundle();
			// The keys are SCR1087's public argument names, which that screen reads back in
			// prepareScreen.
			arg.putString(SCR1087.MSG_TYPE_ID, data.getString("type_id"));
			arg.putString(SCR1087.MSG_TYPE, data.getString("type"));
			App.navigate(Integer.valueOf(1087), arg);
			break;
		case OPTIONS:
			// Selection is keyed by "thread_id", the same key prepareItem checks to restore the
			// tick.
			String threadId = data.getString("thread_id");
			if (checkedItems.contains(threadId)) {
				checkedItems.remove(threadId);
			} else {
				checkedItems.add(threadId);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void prepareItem(View itemView, int position, ModelItem data) {
		TextView type = (TextView) itemView.findViewById(R.id.type_name);
		type.setText(data.getString("type"));

		TextView date = (TextView) itemView.findViewById(R.id.scr1085_date_hour);
		String messageTimePassed = DateUtils.getMessageTimePassed(data
				.getString("last_msg_date"));
		date.setText(messageTimePassed);

		Boolean read = data.getBoolean("last_msg_is_read");
		ImageView img = (ImageView) itemView
				.findViewById(R.id.scr1085_img_unread);
		// INVISIBLE rather than GONE keeps the icon's space, so read and unread rows stay aligned.
		if (!read) {
			img.setVisibility(View.VISIBLE);
		} else {
			img.setVisibility(View.INVISIBLE);
		}

		CheckBox mark = (CheckBox) itemView.findViewById(R.id.imgMark);
		// The listener is set in both states, but in DEFAULT the box is GONE and cannot be tapped.
		mark.setOnClickListener(mItemClickListener);

		String typeId = data.getString("thread_id");
		boolean checked = checkedItems.contains(typeId);
		if (state == ScreenState.DEFAULT) {
			itemView.findViewById(R.id.img_go).setVisibility(View.VISIBLE);
			mark.setVisibility(View.GONE);
			mark.setChecked(checked);
		} else {
			itemView.findViewById(R.id.img_go).setVisibility(View.GONE);
			mark.setVisibility(View.VISIBLE);
			mark.setChecked(checked);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		// The base class handles its own ids first, and then this screen handles the cancel, edit
		// and mark-as-read ids.
		super.dispatchClick(viewId);
		switch (viewId) {
		case R.id.btn_cancel:
			setState(ScreenState.DEFAULT);
			break;
		case R.id.btn_edit:
			setState(ScreenState.OPTIONS);
			break;
		case R.id.btn_mark_as_read:
			markAsReadClicked();
			break;
		}
	}

	private void markAsReadClicked() {
		// With nothing selected the button does nothing and shows no dialog.
		if (checkedItems.size() != 0) {
			String title = getRealString(R.string.ui_mark_as_read);
			String message = getRealString(R.string.str_mobile_confirm_mark_read);
			ConfirmDialog dialog = ConfirmDialog
					.newInstance(false, 0, title, message, getTag(),
							R.string.ui_yes, R.string.ui_no);
			dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {
				@Override
				public void onOk(String tag) {
					CMD1085.markAsRead(SCR1085.this, checkedItems);
				}

				@Override
				public void onCancel(String tag) {
				}
			});
			dialog.show(getFragmentManager(), getTag());
		}
	}

	@Override
	public void update() {
		MDL1085 mdl = (MDL1085) model;
		mListItems = mdl.messages;
		// The edit button is refreshed before super.update, so an empty result disables it.
		updateEditButton();
		super.update();
	}

	private void updateEditButton() {
		if (editButton != null) {
			if (mListItems.isEmpty())
				UIUtils.disableButton(editButton);
			else
				UIUtils.enableButton(editButton);
		}
	}

	@Override
	protected String getUid() {
		return "1085";
	}

	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.str_no_messages_found_mobile);
	}
}
