/*
 * Shows the description tab of another player's profile: the player's avatar, the description text
 * and a footer that offers abuse reporting. prepareScreen reads the player id and name from the
 * arguments, builds the two profile tabs and binds the views, and onLoad fetches data through
 * CMD1311 for that id. update copies the report flags from MDL1311, rebuilds the picker options
 * and fills the views. The report button opens a picker dialog from those options, and
 * onDialogClosed maps the chosen index back to an avatar or description report.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1311;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1311;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.AvatarUtils;
import org.pelrirel.android.utils.LogUtils;

@UnderConstruction
public class SCR1311 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1311");

	private TextView descriptionField;
	private View removeContainer;
	private View viewNoButton;
	private Button reportButton;
	private ImageView playerAvatar;

	private View isOwnNotContainer;
	/**
	 * Labels for the report picker, rebuilt on every update with the avatar first and the
	 * description second; onDialogClosed depends on this order to turn an index into an action.
	 */
	private ArrayList<String> pickerOptions;
	private boolean isReported;
	private boolean isAvatarReported;
	private boolean isDescriptionReported;
	private String noDescriptionText;
	protected boolean imageUploadRequested;
	private String playerId;
	private String playerName;

	public SCR1311() {
		pickerOptions = new ArrayList<String>();
		noDescriptionText = "";
		imageUploadRequested = false;
		playerId = "";
		playerName = "";
		title = R.string.ui_empty_string;
		mMainLayout = R.layout.scr1055_main;
		model = new MDL1311();
	}

	@Override
	protected void prepareScreen() {
		
		Bundle extras = getArguments();
		
		// If the key is absent, the player id keeps its previous value, while the name is reset to
		// empty.
		if(extras != null) {
			if(extras.containsKey("player_id")) {
				playerId = extras.getString("player_id");
			}
			if(extras.containsKey("player_name")) {
				playerName = extras.getString("player_name");
			} else {
				playerName = "";
			}
		}
		
		// The military tab gets the same id and name, so the screen it opens (uid 1312) shows the
		// same player.
		Bundle args = new Bundle();
		args.putString("player_id", playerId);
		args.putString("player_name", playerName);
		addTab(R.string.ui_military, 1312, false, args);
		addTab(R.string.ui_description, 0, true);

		getLayoutInflater().inflate(R.layout.scr1055_footer, mFooter);
		showActionBar();
		playerAvatar = (ImageView) mMainView.findViewById(R.id.scr1055_player_avatar);
		descriptionField = (TextView) mMainView.findViewById(R.id.scr1055_txt_description);
		removeContainer = mFooter.findViewById(R.id.scr1055_container_btn_remove);
		reportButton = (Button) mFooter.findViewById(R.id.scr1055_report_btn);
		viewNoButton = mFooter.findViewById(R.id.scr1055_txt_no_btn);
		reportButton.setOnClickListener(mClickListener);
		isOwnNotContainer = mFooter.findViewById(R.id.scr1055_container_not_own);
		noDescriptionText = getRealString(R.string.scr1055_item1);
	}

	@Override
	protected void onLoad() {
		CMD1311.doLoad(this, playerId);
	}

	@Override
	protected String getUid() {
		return "1311";
	}

	protected void reportDescription() {
		CMD1311.doReport(this, playerId);
	}

	protected void reportAvatar() {
		CMD1311.doReportAvatar(this, playerId);
	}

	@Override
	public void update() {
		MDL1311 mdl = (MDL1311) model;
		isReported = mdl.isReported;
		isAvatarReported = mdl.isAvatarReported;
		// A missing or empty description counts as already reported, so it is never offered in the
		// picker.
		if ((mdl.description == null) || (mdl.description.length() == 0)) {
			isDescriptionReported = true;
		} else {
			isDescriptionReported = mdl.isDescriptionReported;
		}
		// The footer starts in its no-button state and only switches below if something can still
		// be reported.
		isOwnNotContainer.setVisibility(View.VISIBLE);
		reportButton.setVisibility(View.GONE);
		viewNoButton.setVisibility(View.VISIBLE);
		pickerOptions.clear();

		// Example: the profile is not reported and the avatar is not reported, but the description
		// is empty, so the options are [avatar] and the button shows; if both items are already
		// reported, the list stays empty and the text remains.
		if (!isReported) {
			if (!isAvatarReported) {
				pickerOptions.add(getRealString(R.string.scr1308_avatar));
			}
			if (!isDescriptionReported) {
				pickerOptions.add(getRealString(R.string.scr1308_description));
			}
			pickerOptions.trimToSize();
			if (pickerOptions.size() > 0) {
				reportButton.setVisibility(View.VISIBLE);
				viewNoButton.setVisibility(View.GONE);
			}
		}
		setDescription(mdl.description);
		setScreenTitle(mdl.playerName);
		// The avatar is applied only when the value is non-empty; otherwise the image view keeps
		// its current content.
		if (mdl.avatar != null && mdl.avatar.length() > 0) {
			AvatarUtils.applyAvatar(playerAvatar, mdl.avatar, getActivity());
		}
		setScreenTitle(mdl.playerName);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1055_report_btn:
			reportDialogOpen();
			break;
		}
	}

	private void reportDialogOpen() {
		App.navigate(Integer.valueOf(2500), PickerDialog.createArgumentsBundle(
				getRealString(R.string.scr1308_report_abuse)
				, getRealString(R.string.scr1308_whatdoyoufindoffensive),
				getRealString(R.string.scr1308_report), pickerOptions));
	}

	@Override
	public void onDialogClosed(Bundle args) {
		if(args != null) {
			String dialogName = args.getString("dialog_name");
			if (dialogName != null && dialogName.equals("pickerDialog")) {
				// With both options present, 0 is the avatar and 1 is the description; with one
				// option, 0 is whichever one remained, which the isAvatarReported check decides.
				int index = args.getInt("resultIndex");
				// index 1 is only present when both avatar and description can be reported
				if (index == 1) {
					reportDescription();
				} else {
					if (!isAvatarReported) {
						reportAvatar();
					} else {
						reportDescription();
					}
				}
			}
		}
	}

	/**
	 * An empty description shows the placeholder text loaded in prepareScreen and hides the remove
	 * container.
	 */
	private void setDescription(String description) {
		if (description == null || description.equals("")) {
			descriptionField.setText(noDescriptionText);
			removeContainer.setVisibility(View.GONE);
		} else {
			descriptionField.setText(description);
			removeContainer.setVisibility(View.VISIBLE);
		}
	}
}
