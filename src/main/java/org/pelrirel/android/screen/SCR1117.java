/*
 * Wonder ranking list. Seven header images choose a wonder type from 1 to 7; each tap redraws the
 * icons with the chosen one in its clicked image and reloads through CMD1117 with that type.
 * update fills the header name and description from the model's wonderType and shows its
 * playersRanking list, binding each row in prepareItem. Tapping a row opens player screen 1111 for
 * that row's player_id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1117;
import org.pelrirel.android.model.MDL1117;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

@UnderConstruction
public class SCR1117 extends ListScreenEx<ModelItem> {

	public SCR1117() {
		title = R.string.scr1117_title;
		model = new MDL1117();
		mHeaderLayout = R.layout.scr1117_header;
		mListItemLayout = R.layout.scr1117_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	/**
	 * Starts at 1, so the first load shows the first wonder.
	 */
	private int wonderType = 1;
	private ImageView wonder1, wonder2, wonder3, wonder4, wonder5, wonder6,
			wonder7;

	private static final String TAG = LogUtils.makeLogTag("SCR1117");

	/**
	 * Resets all seven icons to their normal image and then swaps in the clicked image for the
	 * chosen one; a value outside 1–7 leaves every icon normal.
	 */
	private void showWondersIcons(int wondersId) {

		wonder1.setImageResource(R.drawable.img_the_mystical_obelisk);
		wonder2.setImageResource(R.drawable.img_the_fire_summit);
		wonder3.setImageResource(R.drawable.img_the_heavens_tower);
		wonder4.setImageResource(R.drawable.img_the_sun_pyramids);
		wonder5.setImageResource(R.drawable.img_the_general);
		wonder6.setImageResource(R.drawable.img_the_great_horseman);
		wonder7.setImageResource(R.drawable.img_the_palace_of_dawn);

		switch (wondersId) {
		case 1:
			wonder1.setImageResource(R.drawable.img_the_mystical_obelisk_clicked);
			break;
		case 2:
			wonder2.setImageResource(R.drawable.img_the_fire_summit_clicked);
			break;
		case 3:
			wonder3.setImageResource(R.drawable.img_the_heavens_tower_clicked);
			break;
		case 4:
			wonder4.setImageResource(R.drawable.img_the_sun_pyramids_clicked);
			break;
		case 5:
			wonder5.setImageResource(R.drawable.img_the_general_clicked);
			break;
		case 6:
			wonder6.setImageResource(R.drawable.img_the_great_horseman_clicked);
			break;
		case 7:
			wonder7.setImageResource(R.drawable.img_the_palace_of_dawn_clicked);
			break;
		default:

			break;
		}
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1109_tab_players, 1109, false);
		addTab(R.string.scr1109_tab_alliances, 1113, false);
		addTab(R.string.scr1109_tab_wonders, 0, true);

		// These cached views are used by showWondersIcons, so this method must run before any
		// click or update.
		wonder1 = (ImageView) mHeader.findViewById(R.id.scr1117_header_button_1);
		wonder2 = (ImageView) mHeader.findViewById(R.id.scr1117_header_button_2);
		wonder3 = (ImageView) mHeader.findViewById(R.id.scr1117_header_button_3);
		wonder4 = (ImageView) mHeader.findViewById(R.id.scr1117_header_button_4);
		wonder5 = (ImageView) mHeader.findViewById(R.id.scr1117_header_button_5);
		wonder6 = (ImageView) mHeader.findViewById(R.id.scr1117_header_button_6);
		wonder7 = (ImageView) mHeader.findViewById(R.id.scr1117_header_button_7);
	}

	/**
	 * Every header image routes to mClickListener, which ends in dispatchClick.
	 */
	@Override
	protected void setHeaderListeners(View headerView) {
		((ImageView) mHeader.findViewById(R.id.scr1117_header_button_1))
				.setOnClickListener(mClickListener);
		((ImageView) mHeader.findViewById(R.id.scr1117_header_button_2))
				.setOnClickListener(mClickListener);
		((ImageView) mHeader.findViewById(R.id.scr1117_header_button_3))
				.setOnClickListener(mClickListener);
		((ImageView) mHeader.findViewById(R.id.scr1117_header_button_4))
				.setOnClickListener(mClickListener);
		((ImageView) mHeader.findViewById(R.id.scr1117_header_button_5))
				.setOnClickListener(mClickListener);
		((ImageView) mHeader.findViewById(R.id.scr1117_header_button_6))
				.setOnClickListener(mClickListener);
		((ImageView) mHeader.findViewById(R.id.scr1117_header_button_7))
				.setOnClickListener(mClickListener);
	}

	@Override
	protected void setFooterListeners(View mFooter) {

	}

	@Override
	protected void dispatchClick(int viewId) {
		// An unknown id keeps the previous type but still redraws the icons and reloads.
		switch (viewId) {
		case R.id.scr1117_header_button_1:
			wonderType = 1;
			break;
		case R.id.scr1117_header_button_2:
			wonderType = 2;
			break;
		case R.id.scr1117_header_button_3:
			wonderType = 3;
			break;
		case R.id.scr1117_header_button_4:
			wonderType = 4;
			break;
		case R.id.scr1117_header_button_5:
			wonderType = 5;
			break;
		case R.id.scr1117_header_button_6:
			wonderType = 6;
			break;
		case R.id.scr1117_header_button_7:
			wonderType = 7;
			break;
		default:
			break;
		}
		showWondersIcons(wonderType);
		onLoad();
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem rowData) {
		// Reads only player_id from the tapped view's tag and forwards it to screen 1111.
		@SuppressWarnings("unchecked")
		Map<String, String> playerInfo = (Map<String, String>) v.getTag();
		Bundle b = new Bundle();
		b.putString("player_id", playerInfo.get("player_id"));
		App.navigate(Integer.valueOf(1111), b);

	}

	@Override
	public void update() {
		// The header text comes from the model's wonderType string, such as "3" giving 3, while
		// the icons use the local wonderType.
		MDL1117 mdl = (MDL1117) model;
		((TextView) mHeader.findViewById(R.id.scr1117_header_1)).setText(NameUtils
				.getWondersName(Integer.parseInt(mdl.wonderType)));
		((TextView) mHeader.findViewById(R.id.scr1117_header_2))
				.setText(getRealString(NameUtils
						.getWonderDescription(Integer
								.parseInt(mdl.wonderType))));
		showWondersIcons(wonderType);
		mListItems = mdl.playersRanking;
		super.update();
	}

	@Override
	protected void prepareItem(View itemLayout, int position,
			ModelItem rowItemData) {
		TextView player = (TextView) itemLayout
				.findViewById(R.id.scr1117_table_cell_2);
		// The race icon is drawn to the left of the player name.
		player.setCompoundDrawablesWithIntrinsicBounds(
				IconUtils.getRaceIcon(rowItemData.getInt("player_race")), 0, 0,
				0);
		((TextView) itemLayout.findViewById(R.id.scr1117_table_cell_1))
				.setText(rowItemData.getString("wonder_level"));
		player.setText(rowItemData.getString("player_name"));
		((TextView) itemLayout.findViewById(R.id.scr1117_table_cell_3))
				.setText(rowItemData.getString("alliance_name"));
		((TextView) itemLayout.findViewById(R.id.scr1117_table_cell_4))
				.setText(rowItemData.getString("player_points"));
		// Stores the row's data on its view for the click handler.
		itemLayout.setTag(rowItemData);

	}

	@Override
	protected void onLoad() {
		// The type is sent as a string, so 4 becomes "4".
		CMD1117.doLoad(this, Integer.toString(wonderType));

	}

	@Override
	protected String getUid() {
		return "1117";
	}
}
