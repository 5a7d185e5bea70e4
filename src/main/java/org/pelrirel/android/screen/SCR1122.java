/*
 * Alliance profile screen that loads MDL1122 through CMD1122.doLoad and, on each update, copies
 * its permission and report flags into fields that drive which controls are shown. The description
 * and slogan are edited on screen 1124, which sends them back as arguments under DESCRIPTION and
 * SLOGAN. update applies those arguments, removes them and submits them with CMD1122.doUpdate.
 * Abuse reports run in two steps: reportDialogOpen opens a picker of the parts not yet reported,
 * and onDialogClosed maps the chosen index to a report code for CMD1122.doReportAbuse.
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
import org.pelrirel.android.command.CMD1122;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1122;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.AvatarUtils;
import org.pelrirel.android.utils.LogUtils;

@UnderConstruction
public class SCR1122 extends SimpleScreen {

	/**
	 * Bundle keys shared with SCR1124, which reads them to prefill its fields and writes them when
	 * sending edits back here.
	 */
	public static final String SLOGAN = "slogan";
	public static final String DESCRIPTION = "description";

	private TextView descriptionView;
	private ImageView avatarImg;
	private ImageView addAvatarView;
	private Button reportBtn;
	private View noReportBtnView;
	private String noDescriptionText;
	private boolean canUpdate;
	private boolean isReported;
	private boolean isAvatarReported;
	private boolean isDescriptionReported;
	protected boolean imageUploadRequested = false;
	protected String allianceId = "";
	private ArrayList<String> pickerOptions = new ArrayList<String>();

	/**
	 * Report codes passed to CMD1122.doReportAbuse to say which part of the alliance was reported.
	 */
	private static final String REPORT_AVATAR = "1";
	private static final String REPORT_DESCRIPTION = "2";

	private String descriptionText = "";
	private String sloganText = "";

	private static final String TAG = LogUtils
			.makeLogTag("SCR1122");


	public SCR1122() {
		title = R.string.scr1122_title;
		mMainLayout = R.layout.scr1122_main;
		model = new MDL1122();
	}

	@Override
	protected void prepareScreen() {
		avatarImg = (ImageView) mMainView
				.findViewById(R.id.scr1122_player_avatar);
		addAvatarView = (ImageView) mMainView
				.findViewById(R.id.scr1122_upload_avatar_icon);
		descriptionView = (TextView) mMainView
				.findViewById(R.id.scr1122_txt_description);
		reportBtn = (Button) mMainView
				.findViewById(R.id.scr1122_report_btn);
		noReportBtnView = (View) mMainView
				.findViewById(R.id.scr1122_txt_no_btn);
		getLayoutInflater().inflate(R.layout.scr1122_footer, mFooter);
		showActionBar();
		addAvatarView.setOnClickListener(mClickListener);
		mFooter.findViewById(R.id.scr1122_btn_update).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1122_report_btn).setOnClickListener(
				mClickListener);
		// Placeholder shown in the description view when the description is empty; it is never
		// stored in descriptionText.
		noDescriptionText = getRealString(R.string.scr1055_item1);
	}

	@Override
	protected void onLoad() {
		CMD1122.doLoad(this);
	}

	@Override
	public void update() {
		MDL1122 mdl = (MDL1122) model;

		canUpdate = mdl.canUpdate;
		isReported = mdl.isReported;
		isAvatarReported = mdl.isAvatarReported;
		isDescriptionReported = mdl.isDescriptionReported;

		// An editor gets the upload icon and the action bar with no report controls; anyone else
		// gets the report button, or the no-report view once the alliance has been reported.
		if (canUpdate) {
			addAvatarView.setVisibility(View.VISIBLE);
			showActionBar();
			reportBtn.setVisibility(View.GONE);
			noReportBtnView.setVisibility(View.GONE);
		} else {
			addAvatarView.setVisibility(View.INVISIBLE);
			hideActionBar();
			if (isReported) {
				reportBtn.setVisibility(View.GONE);
				noReportBtnView.setVisibility(View.VISIBLE);
			} else {
				reportBtn.setVisibility(View.VISIBLE);
				noReportBtnView.setVisibility(View.GONE);
			}
		}

		// A null or empty avatar leaves the image view as it was.
		if (mdl.avatar != null && mdl.avatar.length() > 0) {
			AvatarUtils.applyAvatar(avatarImg, mdl.avatar, getActivity());
		}

		// The model's description is applied first, so a description arriving from the edit screen
		// below overrides it.
		setDescription(mdl.description);

		boolean callUpdate = false;
		Bundle args = getArguments();
		if (args != null) {
			/* If description has been changed */
			if (args.containsKey(DESCRIPTION)) {
				setDescription(args.getString(DESCRIPTION));
				// Keys are removed after use, so a later update with the same arguments does not
				// submit the same edit again.
				args.remove(DESCRIPTION);
				callUpdate = true;
			}
			if (args.containsKey(SLOGAN)) {
				sloganText = args.getString(SLOGAN);
				args.remove(SLOGAN);
				callUpdate = true;
			}
		}

		// Only sent when an edit arrived; both texts are sent together, taken from the fields as
		// they stand after the steps above.
		if (callUpdate) {
			CMD1122.doUpdate(this, descriptionText, sloganText);
		}
	}

	/**
	 * desc must not be null because equals is called on it; an empty value shows the placeholder
	 * but stores "", so the placeholder is never sent back as a description.
	 */
	private void setDescription(String desc) {
		if (desc.equals("")) {
			descriptionView.setText(noDescriptionText);
			descriptionText = "";
		} else {
			descriptionView.setText(desc);
			descriptionText = desc;
		}
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		// Opens the edit screen with the current texts; its update button returns them here as
		// arguments.
		case R.id.scr1122_btn_update:
			Bundle args = new Bundle();
			args.putString(DESCRIPTION, descriptionText);
			args.putString(SLOGAN, sloganText);
			App.navigate(Integer.valueOf(1124), args);
			break;
		case R.id.scr1122_upload_avatar_icon:
			App.startImageSelectionIntent();
			break;
		case R.id.scr1122_report_btn:
			reportDialogOpen();
			break;
		default:
			break;
		}
	}

	/**
	 * Options are listed avatar first, then description, skipping parts already reported; when the
	 * whole alliance is reported, no picker opens. For example, with the avatar already reported,
	 * the only option is description, at index 0.
	 */
	private void reportDialogOpen() {
		pickerOptions.clear();
		if (!isReported) {
			if (!isAvatarReported) {
				pickerOptions.add(getRealString(R.string.scr1308_avatar));
			}
			if (!isDescriptionReported) {
				pickerOptions.add(getRealString(R.string.scr1308_description));
			}

			App.navigate(
					Integer.valueOf(2500),
					PickerDialog.createArgumentsBundle(
							getRealString(R.string.scr1308_report_abuse),
							getRealString(R.string.scr1308_whatdoyoufindoffensive),
							getRealString(R.string.scr1308_report),
							pickerOptions));

		}
	}

	@Override
	public void onDialogClosed(Bundle resultInfo) {
		if (resultInfo != null) {
			final String dialogName = resultInfo
					.getString("dialog_name");
			if (dialogName != null) {
				if (dialogName.equals("pickerDialog")) {
					final int resultId = resultInfo
							.getInt("resultIndex");
					String report;
					// Index 1 exists only when both options were listed, so it means description.
					// Index 0 means avatar unless the avatar was already reported, in which case
					// the sole option was description.
					switch (resultId) {
					case 1:
						report = REPORT_DESCRIPTION;
						break;
					case 0:
					default:
						if (!isAvatarReported) {
							report = REPORT_AVATAR;
						} else {
							report = REPORT_DESCRIPTION;
						}
						break;
					}
					CMD1122.doReportAbuse(this, allianceId, report);
				}
			}
		}
	}

	@Override
	protected String getUid() {
		return "1122";
	}

}
