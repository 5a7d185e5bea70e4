/*
 * Shows a bookmark list held in MDL1034, with a footer of actions for one selected row: go to the
 * map, share, rename, delete or cancel. Tapping a row toggles selectedPosition, and update redraws
 * the list and shows or hides the action bar to match. Footer buttons act on the selected
 * bookmark, either navigating, swapping the footer into a rename form, or sending a CMD1036 or
 * CMD1037 command. commandState remembers a requested share so that the following update opens the
 * map at that bookmark.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1034;
import org.pelrirel.android.command.CMD1036;
import org.pelrirel.android.command.CMD1037;
import org.pelrirel.android.model.MDL1034;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;

@UnderConstruction
public class SCR1034 extends ListScreenEx<ModelItem> {
	/**
	 * Holds the new name while renaming; it lives in the footer, so it is fetched from mFooter.
	 */
	protected EditText editBmkField;
	/**
	 * Index of the selected row in the bookmarks list, or -1 when no row is selected; onLoad sets
	 * -1 before loading.
	 */
	public int selectedPosition = NONE;

	/**
	 * Set to SHARE_REQUESTED just before the share command is sent, and read and cleared by the
	 * next update.
	 */
	private int commandState = NONE;
	private static final int NONE = 0;
	private static final int SHARE_REQUESTED = 1;

	public SCR1034() {
		title = R.string.scr1034_title;
		model = new MDL1034();
		mListItemLayout = R.layout.scr1034_listitem;
		mFooterLayout = R.layout.scr1034_footer;
	}

	private View.OnClickListener mFooterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onFooterClick(v);
		}
	};

	protected void onFooterClick(View v) {
		int id = v.getId();
		// The bookmark is read before the switch, so every footer button acts on the row at
		// selectedPosition.
		ModelItem mi = ((MDL1034) model).bookmarks.get(selectedPosition);
		switch (id) {
		case R.id.scr1034_button_go_there:
			App.goToMap(mi.getString("pos_x"), mi.getString("pos_y"));
			break;
		case R.id.scr1034_button_share:
			commandState = SHARE_REQUESTED;
			CMD1036.shareBookmark(SCR1034.this, mi.getString("id"));
			break;
		case R.id.scr1034_button_rename:
			showEditFooter();
			break;
		case R.id.scr1034_button_cancel:
			// Cancel sends no command; clearing the selection and calling update hides the action
			// bar at once.
			selectedPosition = -1;
			update();
			break;
		case R.id.scr1034_button_delete:
			// The selection is cleared before the delete is sent, so the redraw after it has no
			// selected row.
			selectedPosition = -1;
			CMD1036.deleteBookmark(SCR1034.this, mi.getString("id"));
			break;
		case R.id.scr1034_button_save:
			// The normal footer is restored, hiding the keyboard, before the rename is sent with
			// the field's current text.
			showFooter();
			CMD1037.renameBookmark(SCR1034.this, mi.getString("id"),
					editBmkField.getText().toString());
			break;
		}
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1034_tab1, 0, true);
		// The second tab is given 1035, the uid of the sibling screen, whose own tabs give this
		// screen 1034.
		addTab(R.string.scr1034_tab2, 1035, false);
		editBmkField = (EditText) mFooter.findViewById(R.id.txtBookmark);
        hideActionBar();
	}

	@Override
	protected void onLoad() {
		selectedPosition = -1;
		CMD1034.doLoad(SCR1034.this);
	}

	@Override
	public void update() {
		// A pending share ends by jumping to the shared bookmark's position; commandState is reset
		// first so the jump happens once.
		if (commandState == SHARE_REQUESTED) {
            hideActionBar();
			commandState = NONE;
			ModelItem mi = ((MDL1034) model).bookmarks.get(selectedPosition);
			App.goToMap(mi.getString("pos_x"), mi.getString("pos_y"));
		}
		// The list is refreshed from the model before super.update draws it, and only then is the
		// selection shown or hidden.
		mListItems = ((MDL1034) model).bookmarks;
		super.update();
		if (selectedPosition > -1){
            showActionBar();
			scrollToPosition(selectedPosition);
        }
		else {
            hideActionBar();
        }
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
		footer.findViewById(R.id.scr1034_button_go_there).setOnClickListener(
				mFooterClickListener);
		footer.findViewById(R.id.scr1034_button_share).setOnClickListener(
				mFooterClickListener);
		footer.findViewById(R.id.scr1034_button_rename).setOnClickListener(
				mFooterClickListener);
		footer.findViewById(R.id.scr1034_button_cancel).setOnClickListener(
				mFooterClickListener);
		footer.findViewById(R.id.scr1034_button_delete).setOnClickListener(
				mFooterClickListener);
		footer.findViewById(R.id.scr1034_button_save).setOnClickListener(
				mFooterClickListener);
	}

	@Override
	protected void dispatchListItemClick(View v, int position,
			ModelItem clickedItem) {
		// Tapping the selected row again clears it: tapping row 3 sets 3, and a second tap on row
		// 3 sets -1.
		if (selectedPosition == position) {
			selectedPosition = -1;
		} else
			selectedPosition = position;
		update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		ImageView img = (ImageView) view
				.findViewById(R.id.scr1034_imageview_bookmark_settings);
		// Either image is set, so a row always shows the icon matching the current selection.
		if (position == selectedPosition) {
			img.setImageResource(R.drawable.img_settings_clicked);
		} else {
			img.setImageResource(R.drawable.img_settings);
		}

		TextView tv = (TextView) view.findViewById(R.id.textViewItemTitle);
		tv.setText(item.getString("name"));

		tv = (TextView) view.findViewById(R.id.scr1034_textview_distance);
		tv.setText(item.getString("distance"));

		// GONE rather than INVISIBLE, so unshared rows take no room for the label.
		if (item.getBoolean("is_shared")) {
			tv = (TextView) view.findViewById(R.id.scr1034_textview_shared);
			tv.setVisibility(View.VISIBLE);
		} else {
			tv = (TextView) view.findViewById(R.id.scr1034_textview_shared);
			tv.setVisibility(View.GONE);
		}
	}

	/**
	 * Swaps the action rows for the rename row, then focuses the field before asking for the
	 * keyboard, which is shown for that field.
	 */
	private void showEditFooter() {
		mFooter.findViewById(R.id.scr1034_button_go_there).setVisibility(
				View.GONE);
		mFooter.findViewById(R.id.scr1034_share_rename_container)
				.setVisibility(View.GONE);
		mFooter.findViewById(R.id.scr1034_cancel_delete_container)
				.setVisibility(View.GONE);
		mFooter.findViewById(R.id.scr1034_rename_container).setVisibility(
				View.VISIBLE);
		editBmkField.requestFocus();
		showSoftKeyboard();
	}

	private void showFooter() {
		// The keyboard is hidden by the rename field's window token, then the action rows return
		// and the rename row goes away.
		hideSoftKeyboard();
		mFooter.findViewById(R.id.scr1034_button_go_there).setVisibility(
				View.VISIBLE);
		mFooter.findViewById(R.id.scr1034_share_rename_container)
				.setVisibility(View.VISIBLE);
		mFooter.findViewById(R.id.scr1034_cancel_delete_container)
				.setVisibility(View.VISIBLE);
		mFooter.findViewById(R.id.scr1034_rename_container).setVisibility(
				View.GONE);
	}

	private void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editBmkField.getWindowToken(), 0);
	}

	private void showSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editBmkField, 0);
	}

	@Override
	protected String getUid() {
		// The returned id is the number in this class's name and the value SCR1035 uses to reach
		// this tab.
		return "1034";
	}
}
