/*
 * Abstract screen that shows the spy report for one province. prepareScreen reads the report, spy
 * and user ids from the fragment arguments, then finds the header views and inflates the footer
 * buttons. update copies the loaded model into those views and rebuilds the province icon row and
 * the grid sections, using the helpers inherited from SpyReportScreen. dispatchClick sends the
 * three footer buttons to abstract handlers that subclasses implement. update dereferences views
 * that only prepareScreen assigns, so prepareScreen must run first.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.EspionageSingleSpyReport_1199_1200_Model;
import org.pelrirel.android.utils.IconUtils;

public abstract class SingleSpyReportScreen<M extends EspionageSingleSpyReport_1199_1200_Model> extends SpyReportScreen<M> {

    public static final String ARG_REPORT_ID = "report id";
	public static final String ARG_SPY_ID = "spy_id";
	public static final String ARG_IS_INFILTRATE = "is_infiltrate";
	private static final String DEF_FACILITY_ICON_ID = "defFacilityIconId";
	/**
	 * Defaults to "-1" when no bundle or no report id argument is given.
	 */
	protected String reportId;
	/**
	 * Taken from the arguments first, then replaced in update by the model's spy id whenever that
	 * id is non-null and not "0".
	 */
	protected String spyId;
	private TextView textviewProvinceName;
	private TextView textviewFortress;
	private TextView textviewPopulation;
	private LinearLayout containerProvinceIcons;
	private LinearLayout containerPopulation;
	private Button buttonAttack;
	private Button buttonSpy;
	private Button buttonRetreat;
	
	/**
	 * Reads the drawable id stored under DEF_FACILITY_ICON_ID, so it suits only items built by
	 * createFacilityItem; army items carry no such key.
	 */
	private IconProvider buildingIconProvider = new IconProvider() {
		@Override
		public int getIconResId(ModelItem item) {
            return item.getInt(DEF_FACILITY_ICON_ID);
		}
	};

	public SingleSpyReportScreen() {
		// Main layout for this screen; every scr1199_* id looked up in prepareScreen must exist in
		// it.
		this.mMainLayout = R.layout.scr1199_main;
	}
	
	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		// The defaults are set before the bundle is read, so a missing bundle leaves both ids at
		// "-1".
		reportId = "-1";
		userId = "-1";
		if (args != null) {
			String reportId = args.getString(ARG_REPORT_ID);
			if(reportId != null) {
				this.reportId = reportId;
			}
			String spyId = args.getString(ARG_SPY_ID);
			if(spyId != null) {
				this.spyId = spyId;
			}
			// Unlike the two ids above, userId is overwritten even when the key is absent, and
			// Bundle.getString then yields null.
			userId = args.getString(ARG_USER_ID);
		}

		// Header
		textviewPlayerName = (TextView) mMainView
				.findViewById(R.id.scr1199_textview_player_name);
		textviewProvinceName = (TextView) mMainView
				.findViewById(R.id.scr1199_textview_province_name);
		containerProvinceIcons = (LinearLayout) mMainView
				.findViewById(R.id.scr1199_container_province_icons);
		textviewFortress = (TextView) mMainView
				.findViewById(R.id.scr1199_textview_fortress);
		containerPopulation = (LinearLayout) mMainView
				.findViewById(R.id.scr1199_container_population);
		textviewPopulation = (TextView) mMainView
				.findViewById(R.id.scr1199_textview_population);
		containerResources = (FrameLayout) mMainView
				.findViewById(R.id.scr1199_container_resources);
		containerArmies = (LinearLayout) mMainView
				.findViewById(R.id.scr1199_container_armies);
		textWood = (TextView) mMainView.findViewById(R.id.textWood);
		textIron = (TextView) mMainView.findViewById(R.id.textIron);
		textStone = (TextView) mMainView.findViewById(R.id.textStone);
		textGold = (TextView) mMainView.findViewById(R.id.textGold);

		// Footer
		getLayoutInflater().inflate(R.layout.scr1199_footer, mFooter);
		// The footer is inflated into mFooter, so the buttons are looked up there rather than in
		// mMainView; all three share mClickListener, and dispatchClick tells them apart by view
		// id.
		buttonAttack = (Button) mFooter.findViewById(R.id.scr1199_button_attack);
		buttonAttack.setOnClickListener(mClickListener);
		buttonSpy = (Button) mFooter.findViewById(R.id.scr1199_button_spy);
		buttonSpy.setOnClickListener(mClickListener);
		buttonRetreat = (Button) mFooter
				.findViewById(R.id.scr1199_button_retreat);
		buttonRetreat.setOnClickListener(mClickListener);
		
		showActionBar();
	}
	
	@Override
	public void update() {
		// After a retreat request, the next update navigates back instead of rendering, and it
		// returns before commandState is reset.
		if(commandState == CommandState.RETREAT_REQUESTED) {
			navigateToEspionagePlayer();
			return;
		}
		// A spy id of "0" counts as no spy, so the id from the arguments is kept.
		if (mdl.spyId != null && !"0".equals(mdl.spyId)) {
			spyId = mdl.spyId;
		}
		// Cleared here so that a SPY_REQUESTED state lasts only until the next successful update.
		commandState = CommandState.NONE;

		textviewPlayerName.setText(mdl.name);
		textviewProvinceName.setText(getRealString(R.string.io_allarmy_str_province) 
				+ ": " + mdl.provinceNum);
		textviewFortress.setText(mdl.fortressLevel);

		// Alliance reports hide population and resources; nothing in this method sets them back to
		// VISIBLE.
		if (mdl.isAlliance) {
			containerPopulation.setVisibility(View.GONE);
			containerResources.setVisibility(View.GONE);
		} else {
			textviewPopulation.setText(mdl.population);
			textWood.setText(mdl.wood);
			textStone.setText(mdl.stone);
			textIron.setText(mdl.iron);
			textGold.setText(mdl.gold);
		}

		// Cleared on each update so repeated updates don't stack icons; the order is terrain, then
		// capital, surrounded, destroyed and pillaged, as each flag applies.
		containerProvinceIcons.removeAllViews();

		ImageView imageViewTerrainType = new ImageView(getActivity());
		// terrainType arrives as a string; a non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		imageViewTerrainType.setImageResource(IconUtils
				.getTerrainTypeIcon(Integer.parseInt(mdl.terrainType)));
		containerProvinceIcons.addView(imageViewTerrainType);

		if (mdl.isCapitol) {
			ImageView imageViewCapitol = new ImageView(getActivity());
			imageViewCapitol.setImageResource(R.drawable.img_province_capital);
			containerProvinceIcons.addView(imageViewCapitol);
		}

		if (mdl.isSurrounded) {
			ImageView imageViewBoxed = new ImageView(getActivity());
			imageViewBoxed.setImageResource(R.drawable.img_province_boxed);
			containerProvinceIcons.addView(imageViewBoxed);
		}

		if (mdl.isFortressDestroyed) {
			ImageView imageViewDestroyed = new ImageView(getActivity());
			imageViewDestroyed
					.setImageResource(R.drawable.img_province_destroyed);
			containerProvinceIcons.addView(imageViewDestroyed);
		}

		if (mdl.isPillaged) {
			ImageView imageViewPillaged = new ImageView(getActivity());
			imageViewPillaged
					.setImageResource(R.drawable.img_province_pillaged);
			containerProvinceIcons.addView(imageViewPillaged);
		}

		// Sections are appended in a fixed order: facilities, garrison, field army, then one per
		// relief. The facilities grid always appears, while addArmySection skips a null or empty
		// army.
		containerArmies.removeAllViews();
		
		List<ModelItem> facilitiesList = createFacilitiesList();
		addGridContainer(getRealString(R.string.io_constructions_str_castle_facylyties_tab),
				facilitiesList, buildingIconProvider);

		String garrisonString = getRealString(R.string.io_allarmy_str_garrison);
		addArmySection(garrisonString, mdl.garrison);

		String fieldArmyString = getRealString(R.string.io_allarmy_str_field_army);
		addArmySection(fieldArmyString, mdl.fieldArmy);

		if (mdl.reliefs != null && mdl.reliefs.size() > 0) {
			for (ModelItem relief : mdl.reliefs) {
				// Each relief gets its own section, titled with its "owner" string, with units
				// taken from its "units" array.
				addArmySection("Relief - " + relief.getString("owner"), relief.getObjectArray("units"));
			}
		}
	}
	
	/**
	 * Always two entries, towers count and moat level, with their fixed drawables, shown in the
	 * facilities grid.
	 */
	private List<ModelItem> createFacilitiesList() {
	    List<ModelItem> facilitiesList = new ArrayList<ModelItem>(2);
	    ModelItem towerItem = createFacilityItem(mdl.towersCount, R.drawable.br41);
	    facilitiesList.add(towerItem);
	    ModelItem moatItem = createFacilityItem(mdl.moatLevel, R.drawable.br42);
	    facilitiesList.add(moatItem);
	    return facilitiesList;
	}
	
	/**
	 * The count goes under "unit_count" so the shared grid adapter shows it just as it shows army
	 * unit counts.
	 */
	private ModelItem createFacilityItem(String count, int iconResId) {
	    ModelItem facilityItem = new ModelItem(2);
	    facilityItem.put("unit_count", count);
	    facilityItem.put(DEF_FACILITY_ICON_ID, iconResId);
	    return facilityItem;
	}

    @Override
    protected String getRaceId() {
        return mdl.race;
    }

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1199_button_attack:
			// Attack goes ahead only while App.goldIsPositive holds; otherwise the negative-gold
			// error string is shown and no attack handler runs.
			if (App.goldIsPositive) {
                onAttackButtonClick();
			} else {
	        	showNegativeFeedback(R.string.io_attack_str_error_otricatelnozlato);
	        }
			break;
		case R.id.scr1199_button_spy:
		    onSpyButtonClick();
			break;
		case R.id.scr1199_button_retreat:
		    onRetreatButtonClick();
			break;
		}
	}
	
	/**
	 * Subclasses supply the action behind each footer button.
	 */
	protected abstract void onAttackButtonClick();
	protected abstract void onSpyButtonClick();
	protected abstract void onRetreatButtonClick();
	
}
