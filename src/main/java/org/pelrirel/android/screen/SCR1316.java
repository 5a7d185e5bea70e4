/*
 * Shows one wonder. prepareScreen reads the wonder type, the best level held and an owned flag
 * from string arguments. onLoad has CMD1316 fetch the wonder into MDL1316, and update draws the
 * model into the main view and the footer. The level box background, the upgrade button's label
 * and look, and up to five top-owner rows all follow from the model fields together with those
 * argument values. Taps on the upgrade button reach dispatchClick, which sends an upgrade through
 * CMD1316 only when the model allows it.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1316;
import org.pelrirel.android.model.MDL1316;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

public class SCR1316 extends SimpleScreen {

	/**
	 * Argument keys; each value arrives as a string and is parsed in prepareScreen.
	 */
	public static final String WONDER_TYPE = "wonder_type";
	public static final String CURRENT_BEST_LEVEL = "current_best_level";
	public static final String IS_OWNED = "is_owned";
	public static final String TAG = LogUtils.makeLogTag("SCR1316");
	private LinearLayout list1;
	private int wonderType;
	private int currentBestLevel;
	private int resourceType;
	private boolean isOwned;
	View mScreenContent;

	public SCR1316() {
		model = new MDL1316();
		mMainLayout = R.layout.scr1316_layout;
		title = R.string.scr1316_title;

	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		// Both numbers must be present as digit strings: Integer.parseInt throws
		// NumberFormatException on null or non-numeric text, whereas Boolean.parseBoolean yields
		// false for anything but "true" in any case.
		wonderType = Integer.parseInt(args.getString(WONDER_TYPE));
		currentBestLevel = Integer.parseInt(args.getString(CURRENT_BEST_LEVEL));
		isOwned = Boolean.parseBoolean(args.getString(IS_OWNED));
		setScreenTitle(getRealString(NameUtils.getWondersName(wonderType)));
		list1 = (LinearLayout) mMainView.findViewById(R.id.listView1);
		// The footer is emptied first so it holds only the wonder footer, where update finds the
		// price text and the upgrade button.
		mFooter.removeAllViews();
		getLayoutInflater().inflate(R.layout.scr1316_footer, mFooter);
		showActionBar();

	}

	@Override
	protected void onLoad() {
		CMD1316.doLoad(this, Integer.toString(wonderType));

	}

	/**
	 * item is not read; update fills the row's text after adding it to the list.
	 */
	public View getSingleItemView(LayoutInflater inflater, ModelItem item) {
		View view = inflater.inflate(R.layout.scr1316_top_five, null);
		return view;

	}

	@Override
	public void update() {
		MDL1316 mdl = (MDL1316) model;
		resourceType = Integer.parseInt(mdl.resourceType);
		int wonderImage = chooseWonderImage(wonderType);
		int resourceImage = chooseResourceImage(resourceType);
		ImageView wonderPlaceholder = (ImageView) mMainView
				.findViewById(R.id.scr1316_image_wonder_container);
		wonderPlaceholder.setImageResource(wonderImage);

		RelativeLayout wonderLevels = (RelativeLayout) mMainView
				.findViewById(R.id.scr1315_wonder_levels);
		TextView maxLevel = (TextView) mMainView
				.findViewById(R.id.scr1315_textview_wonder_max_lvl);
		// conditions for background.
		if (isOwned) {
			// Owned always shows image 4 with no max level. Otherwise the own level is compared
			// with currentBestLevel to pick the image: with best 3, own 5 gives image 1, own 2
			// gives image 2 and own 3 gives image 3.
			wonderLevels
					.setBackgroundResource(R.drawable.img_wonder_level_4);
			maxLevel.setVisibility(View.GONE);


		} else if (Integer.parseInt(mdl.ownLevel) > currentBestLevel) {
			wonderLevels
					.setBackgroundResource(R.drawable.img_wonder_level_1);

		} else if (Integer.parseInt(mdl.ownLevel) < currentBestLevel) {
			wonderLevels
					.setBackgroundResource(R.drawable.img_wonder_level_2);
		} else {
			wonderLevels
					.setBackgroundResource(R.drawable.img_wonder_level_3);
		}
		// A best level of 0 overrides the choice above: the owner data is hidden, image 4 is set
		// and the max level is hidden.
		if (currentBestLevel == 0) {
			LinearLayout currentOwnerLayout = (LinearLayout) mMainView
					.findViewById(R.id.scr1316_owner_data);
			currentOwnerLayout.setVisibility(View.GONE);

			wonderLevels
					.setBackgroundResource(R.drawable.img_wonder_level_4);
			maxLevel.setVisibility(View.GONE);

		}

		// footer contents
		TextView resource = (TextView) mFooter
				.findViewById(R.id.scr1316_footer_textarea_updgrade_price);
		resource.setText(mdl.upgradeCost);
		// Resource types outside 1 to 4 map to 0, which shows no icon.
		resource.setCompoundDrawablesWithIntrinsicBounds(resourceImage, 0, 0, 0);

		// description content.
		TextView owner = (TextView) mMainView
				.findViewById(R.id.scr1316_textview_owner);
		owner.setText(mdl.owner);
		TextView wonderDescription = (TextView) mMainView
				.findViewById(R.id.scr1316_textview_wonder_description);
		wonderDescription.setText(getRealString(NameUtils
				.getWonderDescription(wonderType)));
		TextView ownLevel = (TextView) mMainView
				.findViewById(R.id.scr1315_textview_wonder_own_lvl);
		ownLevel.setText(mdl.ownLevel);
		maxLevel.setText(Integer.toString(currentBestLevel));

		// set onclick listener to upgrade button.
		Button upgradeButton = (Button) mFooter
				.findViewById(R.id.scr1316_upgrade);
		// The tag keeps the layout's label, stored once on the first update, so a later update can
		// switch back from the construct label.
		if (upgradeButton.getTag() == null) {
			upgradeButton.setTag(upgradeButton.getText());
		}
		if ("0".equals(mdl.ownLevel)) {
			upgradeButton.setText(getRealString(R.string.construct));

		} else {
			upgradeButton.setText((CharSequence) upgradeButton.getTag());
		}
		upgradeButton.setOnClickListener(mClickListener);

		// Rows of an earlier load (e.g. before an upgrade) are dropped, so the list is not shown twice.
		list1.removeAllViews();
		// At most five rows are shown; an empty list hides the whole top-five block.
		if (mdl.topFive.size() > 0) {
			for (int i = 0; i < mdl.topFive.size() && i < 5; i++) {
				ModelItem topItem = mdl.topFive.get(i);
				boolean is_active = mdl.topFive.get(i).getBoolean(
						"is_active");
				// The active text follows the level directly: level "7" of an active owner gives
				// the level label, a space, "7" and then the active text.
				String active = "";
				if (is_active) {
					active = getRealString(R.string.scr1316_active);
				}
				View item = getSingleItemView(getLayoutInflater(), topItem);
				list1.addView(item);
				TextView owner_name = (TextView) item
						.findViewById(R.id.scr1316_table_textview_owner);
				owner_name.setText(mdl.topFive.get(i)
						.getString("owner"));
				TextView owner_level = (TextView) item
						.findViewById(R.id.scr1316_table_textview_level);
				owner_level.setText(getRealString(R.string.ui_level)+" "
						+ mdl.topFive.get(i).getString("level")
						+ active);
			}

		} else {
			LinearLayout top5 = (LinearLayout) mMainView
					.findViewById(R.id.scr1316_top5);
			top5.setVisibility(View.GONE);

		}

		// The click listener stays set, so taps still reach dispatchClick, which checks canUpgrade
		// again.
		if (!mdl.canUpgrade) {
			resource.setTextColor(getResources().getColor(
					R.color.TextColorRed));
			upgradeButton.setBackgroundResource(R.drawable.img_button_default_inactive);
		}
	}

	@Override
	protected void dispatchClick(int viewID) {
		MDL1316 mdl = (MDL1316) model;
		switch (viewID) {

		case R.id.scr1316_upgrade:
			if (mdl.canUpgrade) {
				CMD1316.doUpgrade(this, Integer.toString(wonderType));

			}
			break;

		}
	}

	/**
	 * Each wonder type from 1 to 7 has its own image; any other value gives 0.
	 */
	public static int chooseWonderImage(int wonderType) {
		int imageId = 0;
		switch (wonderType) {
		case 2:
			imageId = R.drawable.img_the_fire_summit_1;
			break;
		case 3:
			imageId = R.drawable.img_the_heavens_tower_1;
			break;
		case 7:
			imageId = R.drawable.img_the_palace_of_dawn_1;
			break;
		case 6:
			imageId = R.drawable.img_the_great_horseman_1;
			break;
		case 1:
			imageId = R.drawable.img_the_mystical_obelisk_1;
			break;
		case 4:
			imageId = R.drawable.img_the_sun_pyramids_1;
			break;
		case 5:
			imageId = R.drawable.img_the_general_1;
		}
		return imageId;

	}

	public static int chooseResourceImage(int resourceType) {

		int imageId = 0;
		switch (resourceType) {
		case 1:

			imageId = R.drawable.img_res_wood;

			break;

		case 2:
			imageId = R.drawable.img_res_stone;

			break;

		case 3:
			imageId = R.drawable.img_res_iron;
			break;

		case 4:
			imageId = R.drawable.img_res_gold;
			break;
		}

		return imageId;

	}

	@Override
	protected String getUid() {
		return "1316";
	}

}
