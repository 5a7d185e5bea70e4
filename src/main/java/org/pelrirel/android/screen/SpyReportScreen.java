/*
 * Base for spy report screens. It holds the typed model mdl created in the constructor, a command
 * state that subclasses set and check, and header, resource and army views that subclasses bind.
 * It also builds the titled three-column grids appended to containerArmies. Army grids resolve
 * icons through armyIconProvider from each item's unit_type and the race from getRaceId; other
 * callers pass their own IconProvider. Every grid cell shows an icon and the item's "unit_count"
 * text.
 */
package org.pelrirel.android.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.SpyReport_Model;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.view.ExpandableHeightGridView;

public abstract class SpyReportScreen<M extends SpyReport_Model> extends
		SimpleScreen {

	protected M mdl;
	/**
	 * Starts at NONE; subclasses set the requested state and check it when the next update
	 * arrives.
	 */
	protected CommandState commandState = CommandState.NONE;
	public static final String ARG_USER_ID = "user id";
    protected String userId;
	public static final String ARG_IS_LAST_REPORT = "is_last_report";
	protected enum CommandState {
		NONE, SPY_REQUESTED, RETREAT_REQUESTED
	}
	
	protected TextView textviewPlayerName;
	protected LinearLayout containerArmies;
	protected FrameLayout containerResources;
	protected TextView textWood;
	protected TextView textIron;
	protected TextView textStone;
	protected TextView textGold;
	
	/**
	 * Looks up the race again for every cell through getRaceId, so the model must be loaded before
	 * the grid draws.
	 */
	private IconProvider armyIconProvider = new IconProvider() {
		@Override
		public int getIconResId(ModelItem item) {
			String unitType = item.getString("unit_type");
			String raceId = getRaceId();
			App.RaceType race = App.getRace(raceId);
			return IconUtils.getUnitIcon(race, unitType);
		}
	};
	
	public SpyReportScreen() {
		// createModel runs during construction, before subclass fields are initialized; mdl and
		// model then refer to the same object.
		mdl = createModel();
		model = (BaseModel) mdl;
	}
	
	protected abstract String getRaceId();
	public abstract M createModel();

	
	protected void navigateToEspionagePlayer() {
		// Any open progress dialog is closed before leaving, so it does not outlive the screen.
		closeProgressDialog();
		App.navigateToPrevious();
	}
	
	@Override
	protected abstract void onLoad();

	protected void addArmySection(String title, List<ModelItem> army) {
		// A null or empty army adds nothing, not even its title.
		if(army != null && army.size() > 0) {
			addGridContainer(title, army, armyIconProvider);
		}
	}
	
	/**
	 * Appends a bold medium title and then the grid at the end of containerArmies. Callers must
	 * clear that container first to avoid duplicates, as SingleSpyReportScreen.update does.
	 */
	public ExpandableHeightGridView addGridContainer(String title, List<ModelItem> data,
			IconProvider iconProvider) {
		TextView tv = new TextView(getActivity());
        tv.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
        tv.setTypeface(Typeface.create(tv.getTypeface(), Typeface.BOLD));
        tv.setText(title);
		containerArmies.addView(tv);

		ExpandableHeightGridView gridView = createGridView(data, iconProvider);
		containerArmies.addView(gridView);
		return gridView;
	}

	@SuppressLint("InlinedApi")
	private ExpandableHeightGridView createGridView(List<ModelItem> data, IconProvider iconProvider) {
		ExpandableHeightGridView gridView = new ExpandableHeightGridView(
				getActivity());
		gridView.setNumColumns(3);
		gridView.setExpanded(true);
		gridView.setAdapter(new BuildingOrIconGridAdapter(getActivity(),
				R.layout.grid_view_army_counts, data, iconProvider));

		LinearLayout.LayoutParams layoutParams;
		// Below API level 8 the older FILL_PARENT constant is used; it means the same as
		// MATCH_PARENT.
		if (Build.VERSION.SDK_INT < 8) {
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		// The dp5 bottom margin separates each grid from the next section title.
		layoutParams.bottomMargin = (int) getResources().getDimension(
				R.dimen.dp5);
		gridView.setLayoutParams(layoutParams);

		return gridView;
	}

	/**
	 * Inflates one cell with the grid layout directly into the given container, hiding the
	 * selected-count view as the adapter does.
	 */
	public void addBuildingOrArmyIcon(LinearLayout container, String count,
			int iconResourceId) {
		View v = getLayoutInflater().inflate(R.layout.grid_view_army_counts,
				container, false);
		container.addView(v);
		
		ImageView imageViewIcon = (ImageView) v.findViewById(R.id.imageViewIcon);
		TextView textViewSelectedCount = (TextView) v
				.findViewById(R.id.textViewSelectedCount);
		TextView textViewCount = (TextView) v.findViewById(R.id.textViewCount);

		imageViewIcon.setImageResource(iconResourceId);
		textViewSelectedCount.setVisibility(View.GONE);
		textViewCount.setText(count);
	}
	
	/**
	 * Reuses convertView when one is given and inflates a new cell otherwise; the provider picks
	 * the icon, and the count comes from "unit_count".
	 */
	private class BuildingOrIconGridAdapter extends ArrayAdapter<ModelItem> {
		private IconProvider iconProvider;

		public BuildingOrIconGridAdapter(Context context,
				int textViewResourceId, List<ModelItem> objects, IconProvider iconProvider) {
			super(context, textViewResourceId, objects);
			this.iconProvider = iconProvider;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.grid_view_army_counts, parent, false);
			}

			ImageView imageViewIcon = (ImageView) convertView
					.findViewById(R.id.imageViewIcon);
			TextView textViewSelectedCount = (TextView) convertView
					.findViewById(R.id.textViewSelectedCount);
			TextView textViewCount = (TextView) convertView
					.findViewById(R.id.textViewCount);

			ModelItem item = getItem(position);
			int resourceId = iconProvider.getIconResId(item);
			imageViewIcon.setImageResource(resourceId);
			textViewSelectedCount.setVisibility(View.GONE);
			String count = item.getString("unit_count");
			textViewCount.setText(count);

			return convertView;
		}
	}
	
	/**
	 * Maps a grid item to the drawable resource id shown in its cell.
	 */
	protected interface IconProvider {
		public int getIconResId(ModelItem item);
	}
	
}
