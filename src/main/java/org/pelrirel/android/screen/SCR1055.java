/*
 * Own-profile description screen. onLoad has CMD1055 fill MDL1055, and update shows the
 * description, player name and avatar. The update button opens screen 1441 with the current text
 * in the DESCRIPTION argument. When this screen's arguments carry DESCRIPTION at update time, the
 * text is shown, removed and sent through CMD1055.doUpdate. Tapping the avatar icon starts image
 * selection, onImageSelected uploads the chosen file, and the remove button calls
 * CMD1055.doRemove.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1055;
import org.pelrirel.android.model.MDL1055;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.AvatarUtils;
import org.pelrirel.android.utils.LogUtils;

@UnderConstruction
public class SCR1055 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1055");

	private Button mBtnUpdate;
	private Button mBtnRemove;
	protected boolean imageUploadRequested = false;
	private View mContainerBtnRemove;
	private View mContainerOwn;
	private ImageView playerAvatar;
	private ImageView uploadAvatarIcon;

	private TextView descriptionField;
	/**
	 * Mirrors the shown description, with "" standing for none; it is what the update button hands
	 * to screen 1441.
	 */
	private String descriptionText = "";
	private String noDescriptionText;

	public static final String DESCRIPTION = "description";

	public SCR1055() {
		super();
		title = R.string.ui_empty_string;
		mMainLayout = R.layout.scr1055_main;
		model = new MDL1055();
	}

	protected void onLoad() {
		CMD1055.doLoad(this);
	}

	protected String getUid() {
		return "1055";
	}

	public void onImageSelected(File imageFile) {
		// Set before the upload starts and cleared by the next update.
		this.imageUploadRequested = true;
		CMD1055.doUploadAvatar(this, imageFile);
	}

	protected void prepareScreen() {
		addTab(R.string.tab_military, 1056, false);
		addTab(R.string.tab_description, 0, true);

		// The footer layout is inflated into mFooter here, so the mFooter lookups below depend on
		// this line running first.
		getLayoutInflater().inflate(R.layout.scr1055_footer, mFooter);
		showActionBar();

		playerAvatar = (ImageView) mMainView
				.findViewById(R.id.scr1055_player_avatar);
		uploadAvatarIcon = (ImageView) mMainView
				.findViewById(R.id.scr1055_upload_avatar_icon);
		descriptionField = (TextView) mMainView
				.findViewById(R.id.scr1055_txt_description);

		mBtnRemove = (Button) mFooter.findViewById(R.id.scr1055_btn_remove);
		mBtnUpdate = (Button) mFooter.findViewById(R.id.scr1055_btn_update);
		mContainerBtnRemove = mFooter
				.findViewById(R.id.scr1055_container_btn_remove);
		uploadAvatarIcon.setOnClickListener(mClickListener);
		mBtnUpdate.setOnClickListener(mClickListener);
		mBtnRemove.setOnClickListener(mClickListener);
		mContainerOwn = mFooter.findViewById(R.id.scr1055_container_own);
		// Cached placeholder that setDescription shows when the description is empty.
		noDescriptionText = getRealString(R.string.scr1055_item1);

	}

	public void update() {
		MDL1055 mdl = (MDL1055) model;
		uploadAvatarIcon.setVisibility(View.VISIBLE);
		mContainerOwn.setVisibility(View.VISIBLE);

		if (imageUploadRequested) {
			this.imageUploadRequested = false;
		}

		setDescription(mdl.description);
		setScreenTitle(mdl.playerName);

		// The avatar is applied only for a non-empty value; otherwise playerAvatar keeps its
		// current image.
		if (mdl.avatar != null && mdl.avatar.length() > 0) {
			AvatarUtils.applyAvatar(playerAvatar, mdl.avatar, getActivity());
		}

		setScreenTitle(mdl.playerName);
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(DESCRIPTION)) {
				String txt = args.getString(DESCRIPTION);
				// Removing the key before sending means a later update no longer finds it, so each
				// passed description is sent through doUpdate only once.
				args.remove(DESCRIPTION);
				setDescription(txt);
				doUpate();
			}
		}
	}

	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1055_upload_avatar_icon:
			App.startImageSelectionIntent();
			break;
		case R.id.scr1055_btn_update:
			Bundle args = new Bundle();
			args.putString(DESCRIPTION, descriptionText);
			App.navigate(Integer.valueOf(1441), args);
			break;
		case R.id.scr1055_btn_remove:
			CMD1055.doRemove(this);
			break;
		}
	}

	private void setDescription(String value) {
		// value must be non-null because equals is called on it. An empty value shows the
		// placeholder, hides the remove button and clears descriptionText.
		if (value.equals("")) {
			descriptionField.setText(noDescriptionText);
			mContainerBtnRemove.setVisibility(View.GONE);
			descriptionText = "";
		} else {
			descriptionField.setText(value);
			mContainerBtnRemove.setVisibility(View.VISIBLE);
			descriptionText = value;
		}
	}

	private void doUpate() {
		CMD1055.doUpdate(this, descriptionText);
	}
}
