/*
 * Lists wonders from MDL1315, loaded by CMD1315. Each row shows the wonder's name and icon, chosen
 * from wonder_type, plus the player's own level and a background that reflects ownership and how
 * the two levels compare. Tapping a row sends the wonder type, current best level and ownership
 * flag to screen 1316 under the public key constants. The footer's rules button opens screen 1483
 * with a bulleted rules text.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1315;
import org.pelrirel.android.model.MDL1315;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

@UnderConstruction
public class SCR1315 extends ListScreenEx<ModelItem>
{
	private static final String TAG = LogUtils.makeLogTag("SCR1315");
	
	/**
	 * Each key names both the item field and the bundle key passed to screen 1316, so the two must
	 * match.
	 */
	public static final String IS_OWNED = "is_owned";
	public static final String CURRENT_BEST_LEVEL = "current_best_level";
	public static final String WONDER_TYPE = "wonder_type";

	public SCR1315() {
		title = R.string.scr1315_title;
		model = new MDL1315();
		mListItemLayout = R.layout.scr1315_listitem;
		mFooterLayout = R.layout.scr1315_footer;
	}

	@Override
	protected void setHeaderListeners(View header) {
		
	}

	@Override
	protected void setFooterListeners(View footer) {
		footer.findViewById(R.id.scr1315_button_rules).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int view_id) {
		switch(view_id)	{
		case R.id.scr1315_button_rules:
			
			Bundle extras = new Bundle();
			extras.putString("infodialogname", getRealString(R.string.scr1315_rules));
			// Each bullet is preceded by a blank line and "- ", so the text starts with two
			// newlines.
			extras.putString("infodialogdescstr", "\n\n- " + getRealString(R.string.io_wonders_str_info_bullet_1)
					+ "\n\n- " + getRealString(R.string.io_wonders_str_info_bullet_2)
					+ "\n\n- " + getRealString(R.string.io_wonders_str_info_bullet_3)
					+ "\n\n- " + getRealString(R.string.io_wonders_str_info_bullet_4));
			App.navigate(Integer.valueOf(1483), extras);
		}

	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem model_item) {
		Bundle params = new Bundle();
		// All three values are passed as strings, including is_owned, which prepareItem reads as a
		// boolean.
		params.putString(WONDER_TYPE, model_item.getString(WONDER_TYPE));
		params.putString(CURRENT_BEST_LEVEL,model_item.getString(CURRENT_BEST_LEVEL));
		params.putString(IS_OWNED,model_item.getString(IS_OWNED));
		App.navigate(Integer.valueOf(1316),params);
	}

	@Override
	public void update() {
		MDL1315 mdl = (MDL1315) model;
		mListItems = mdl.wonders;
		super.update();
	}
	
	/**
	 * Maps wonder types 1 to 7 to their drawables; any other value returns 0.
	 */
	public static int getWonderIcon(int wonderType){
		int icon = 0;
		switch (wonderType) {
		case 1:
			icon = R.drawable.img_the_mystical_obelisk_2;
			break;
		case 2:
			icon = R.drawable.img_the_fire_summit_2;
			break;
		case 3:
			icon = R.drawable.img_the_heavens_tower_2;
			break;
		case 4:
			icon = R.drawable.img_the_sun_pyramids_2;
			break;
		case 5:
			icon = R.drawable.img_the_general_2;
			break;
		case 6:
			icon = R.drawable.img_the_great_horseman_2;
			break;
		case 7:
			icon = R.drawable.img_the_palace_of_dawn_2;
			break;		
		}
		return icon;
	}

	@Override
	protected void prepareItem(View item_view, int position,
			ModelItem model_item) {
		
		// The levels are read as ints for comparison, while the text views show the string form of
		// the same fields.
		int activeLvl = model_item.getInt("own_level");
		int currentLvl = model_item.getInt("current_best_level");
		
		int wondersName = NameUtils.getWondersName(model_item.getInt("wonder_type"));
		int wonderIcon = getWonderIcon(model_item.getInt("wonder_type"));
		
		((TextView) item_view.findViewById(R.id.scr1315_textview_wonder_own_lvl)).setText(model_item.getString("own_level"));
		((ImageView) item_view.findViewById(R.id.scr1315_icon_wonder)).setImageResource(wonderIcon);
		// An owned wonder hides the max-level text and uses the level_4 background.
		if(model_item.getBoolean("is_owned"))
		{
			 ((TextView) item_view.findViewById(R.id.scr1315_textview_wonder_max_lvl)).setVisibility(View.GONE);
			 ((RelativeLayout) item_view.findViewById(R.id.scr1315_wonder_levels)).setBackgroundResource(R.drawable.img_wonder_level_4);
		}
		else
		{
			// Example: own 5 and best 3 gives level_1, own 2 and best 3 gives level_2, and equal
			// levels give level_3; the best level is then shown as text.
			if (activeLvl > currentLvl)
			{
				((RelativeLayout) item_view.findViewById(R.id.scr1315_wonder_levels)).setBackgroundResource(R.drawable.img_wonder_level_1);
			} 
			else if (activeLvl < currentLvl)
			{
				((RelativeLayout) item_view.findViewById(R.id.scr1315_wonder_levels)).setBackgroundResource(R.drawable.img_wonder_level_2);
			}
			else 
			{
				((RelativeLayout) item_view.findViewById(R.id.scr1315_wonder_levels)).setBackgroundResource(R.drawable.img_wonder_level_3);
			}
			((TextView) item_view.findViewById(R.id.scr1315_textview_wonder_max_lvl)).setVisibility(View.VISIBLE);
			((TextView) item_view.findViewById(R.id.scr1315_textview_wonder_max_lvl)).setText(model_item.getString("current_best_level"));
		}

		((TextView) item_view.findViewById(R.id.scr1315_textview_wonder_name)).setText(wondersName);
	}
	@Override
	protected void onLoad() {
		CMD1315.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1315";
	}
}
