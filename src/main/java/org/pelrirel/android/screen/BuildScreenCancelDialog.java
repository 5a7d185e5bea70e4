/*
 * Confirmation dialog for cancelling a queued construction, filled entirely from the arguments
 * Bundle built by BuildScreenAllConstructions.showCancelDialog. prepareScreen shows the building
 * icon, a formatted message naming the building, its level and four refund amounts, and labels the
 * buttons Yes and No. On Yes, dispatchClick returns a result Bundle carrying CANCEL_BUILDING with
 * the building, province and category; on No it returns null. The caller treats anything but that
 * result as no cancel.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.StringUtils;

public class BuildScreenCancelDialog extends SimpleDialogScreen {

	/**
	 * These keys are shared with the calling screen for both the arguments and the result. The
	 * value of CANCEL_BUILDING and every key read back must not change on one side only.
	 */
	public static final String BUILDING_ID = "building id";
	public static final String BUILDING_TITLE = "building_title";
	public static final String BUILDING_LEVEL = "building lvl";
	public static final String WOOD = "wood";
	public static final String IRON = "iron";
	public static final String STONE = "stone";
	public static final String GOLD = "gold";
	public static final String CATEGORY = "building category";
	public static final String CANCEL_BUILDING = "cancel building";
	public static final String PROVINCE_NUM = "province num";

	public BuildScreenCancelDialog() {
		mMainLayout = R.layout.dialog_build_cancel_layout;
	}

	@Override
	public void update() {
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void prepareScreen() {

		// The dialog has no defaults, so it fails at once instead of showing empty fields.
		if (args == null) {
			throw new RuntimeException(
					"no arguments supplied to BuildScreenCancelDialog");
		}

		// Margins of 5 pixels on the inner side of each button leave a gap between OK and Cancel.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, 5, 0);

		View view = mMainView;
		view.findViewById(R.id.dialog_button_ok).setLayoutParams(lp);

		lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 0, 0, 0);
		view.findViewById(R.id.dialog_button_cancel).setLayoutParams(lp);

		setTitle(args.getString("simple_dialog_screen_title"));

		ImageView buildImageviewBuildingIcon = (ImageView) view
				.findViewById(R.id.build_imageview_building_icon);
		// BUILDING_ID must be an integer string, or parseInt throws.
		buildImageviewBuildingIcon.setImageResource(IconUtils
				.getBuildingAndResearchIcon(Integer.parseInt(args
						.getString(BUILDING_ID))));

		Spanned msg = getMessage();

		TextView message = (TextView) view
				.findViewById(R.id.dialog_textview_message);
		message.setText(msg);

		((TextView) view.findViewById(R.id.textWood)).setText(args
				.getString(WOOD));

		((TextView) view.findViewById(R.id.textStone)).setText(args
				.getString(STONE));

		((TextView) view.findViewById(R.id.textIron)).setText(args
				.getString(IRON));

		((TextView) view.findViewById(R.id.textGold)).setText(args
				.getString(GOLD));

		((TextView) view
				.findViewById(R.id.build_screen_queue_textview_level))
				.setText(args.getString(BUILDING_LEVEL));

		Button ok = (Button) view.findViewById(R.id.dialog_button_ok);
		ok.setOnClickListener(mClickListener);
		ok.setText(R.string.ui_yes);

		Button cancel = (Button) view.findViewById(R.id.dialog_button_cancel);
		cancel.setOnClickListener(mClickListener);
		cancel.setText(R.string.ui_no);

	}

	private Spanned getMessage() {
		// The resource string is filled with the building title through String.format, and the
		// result goes through decodeHTML to become styled text.
		String message = getRealString(R.string.io_common_words_str_notification_research_cancel_mobile);
		String title = args.getString(BUILDING_TITLE);
		message = String.format(message, title);
		return StringUtils.decodeHTML(message);
	}

	@Override
	protected void dispatchClick(final int id) {
		switch (id) {
		case R.id.dialog_button_ok:

			// Only the identifying fields go back; the list screen's onDialogClosed passes them to
			// onCancelConstruction.
			Bundle result = new Bundle();
			result.putString("result", CANCEL_BUILDING);
			result.putString(BUILDING_ID, args.getString(BUILDING_ID));
			result.putString(PROVINCE_NUM, args.getString(PROVINCE_NUM));
			result.putString(CATEGORY, args.getString(CATEGORY));
			App.navigateBackFromDialog(this, result);

			break;
		case R.id.dialog_button_cancel:
			// A null result is what the list screen reads as no cancel, and it then leaves delete
			// mode.
			App.navigateBackFromDialog(this, null);
			break;
		}
	}

	@Override
	protected void onLoad() {
	}

}
