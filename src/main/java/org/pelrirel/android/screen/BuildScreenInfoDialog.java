/*
 * Read-only information dialog for a building or research item, built from its arguments Bundle.
 * The title joins the name looked up from the numeric BUILDING_ID with the level in brackets. The
 * message shows the optional description. Each BUILDING_REQUIREMENTS entry becomes a line with its
 * own icon, name and required level. The dialog ignores clicks.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NameUtils;

public class BuildScreenInfoDialog extends SimpleDialogScreen {

	public static final String BUILDING_ID = "building id";
	public static final String BUILDING_LEVEL = "building level";
	public static final String BUILDING_DESCRIPTION = "building desc";
	public static final String BUILDING_REQUIREMENTS = "building reqs";
	public static final String SEPARATOR = ":::";

	public BuildScreenInfoDialog() {
		mMainLayout = R.layout.dialog_build_info;
	}

	@Override
	public void update() {
	}

	@Override
	protected void prepareScreen() {
		if (args == null) {
			throw new RuntimeException(
					"no arguments supplied to BuildScreenCancelDialog");
		}

		View view = mMainView;
		// title
		setTitle(getRealString(NameUtils.getBuildingAndResearchName(Integer.parseInt(args
				.getString(BUILDING_ID)))) + " [" + args.getString(BUILDING_LEVEL) + "]");
		// description
		if (args.containsKey(BUILDING_DESCRIPTION)) {
			((TextView) view.findViewById(R.id.dialog_textview_message))
					.setText(args.getString(BUILDING_DESCRIPTION));
		} else {
			((TextView) view.findViewById(R.id.dialog_textview_message))
					.setText("");
		}
		ImageView buildImageviewBuildingIcon = (ImageView) view
				.findViewById(R.id.build_imageview_building_icon);
		buildImageviewBuildingIcon.setImageResource(IconUtils
				.getBuildingAndResearchIcon(Integer.parseInt(args
						.getString(BUILDING_ID))));

		LinearLayout innerContainer = (LinearLayout) view
				.findViewById(R.id.dialog_build_info_container);
		TextView textviewRequires = (TextView) view
				.findViewById(R.id.textview_requires);
		// Optional: when missing or empty, no lines are added and the "requires" header is hidden.
		ArrayList<String> receivedRequirements = args
				.getStringArrayList(BUILDING_REQUIREMENTS);
		LinearLayout.LayoutParams local = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 5 pixels below each requirement line; the same params object is reused for every added
		// view.
		local.bottomMargin = 5;

		if (receivedRequirements != null && receivedRequirements.size() > 0) {

			// each requirement is "<building id>:::<level>"
			for (String temp : receivedRequirements) {
				// Each entry must contain the separator or index 1 throws. For example, "12:::3"
				// gives building 12 at level 3, shown as its name followed by " [3]".
				String building = temp.split(SEPARATOR)[0];
				String level = temp.split(SEPARATOR)[1];

				TextView txtView = new TextView(getActivity());
				// The icon goes in the left drawable slot, with no top, right or bottom drawable.
				txtView.setCompoundDrawablesWithIntrinsicBounds(
						IconUtils.getBuildingAndResearchIcon(Integer
								.parseInt(building)), 0, 0, 0);
				txtView.setCompoundDrawablePadding((int) getResources()
						.getDimension(R.dimen.dp10));

				txtView.setText(getRealString(NameUtils.getBuildingAndResearchName(Integer
						.parseInt(building))) + " [" + level + "]");
				innerContainer.addView(txtView, local);
			}

			textviewRequires.setVisibility(View.VISIBLE);
		} else {
			textviewRequires.setVisibility(View.GONE);
		}

	}

	/**
	 * Ignores every click id.
	 */
	@Override
	protected void dispatchClick(final int id) {}

	@Override
	protected void onLoad() {}
}
