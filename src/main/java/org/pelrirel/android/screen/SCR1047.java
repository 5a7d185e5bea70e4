/*
 * Shows a side panel with the player's provinces, colonies and alliance holdings. update() reads
 * the "rightPanel" object of a JSON result. Owned province numbers are laid out four to a row in a
 * table, and the colony and holding arrays each become an ItemAdapter for their own list view.
 * Every province cell, colony row and holding button stores its item as the view tag and shares
 * one click listener, which hands that tag to dispatchItemClick(). That method packs the item into
 * a Bundle and either passes it to the OnProvinceNavigationListener or navigates through App.
 */
package org.pelrirel.android.screen;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.utils.IconUtils;

public class SCR1047 extends EmbeddedScreen {

	// ====================================================================================================
	// VARIABLES
	// ====================================================================================================

	private LinearLayout containerTabs;
	private LinearLayout containerTabProvinces;
	private ImageButton buttonProvinces;
	private LinearLayout containerTabColonies;
	private LinearLayout containerTabHoldings;
	private ScrollView gridviewContainerProvinces;
	private TableLayout gridviewProvinces;
	private ListView listviewColonies;
	private ListView listviewHoldings;

	// ====================================================================================================
	// METHODS
	// ====================================================================================================

	public ViewProvider<ProvinceItem> mProvincesGridViewProvider = new ViewProvider<ProvinceItem>() {
		@Override
		public View getView(LayoutInflater inflater, int position, ProvinceItem item, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = inflater.inflate(R.layout.grid_view_province, parent, false);
			}

			// The cell for the current settlement gets the selected background, and the capital
			// keeps its own artwork in both states. App.currentSettlementId is parsed as an int
			// for the comparison.
			if (item.number == Integer.parseInt(App.currentSettlementId)) {
				v.setBackgroundResource(item.isCapital ?
                        R.drawable.img_side_menu_capital_number_selected : R.drawable.img_side_menu_provincies_number_selected);
			} else {
				v.setBackgroundResource(item.isCapital ?
                        R.drawable.img_side_menu_capital_number : R.drawable.img_side_menu_provincies_number);
			}
			TextView mTextViewProvinceNum = (TextView) v.findViewById(R.id.textview_province_num);
			mTextViewProvinceNum.setText(Integer.toString(item.number));

			// The item travels as the view's tag so the shared listener can tell what was tapped.
			v.setOnClickListener(mItemClickListener);
			v.setTag(item);

			return v;
		}
	};

	public class ProvinceItem {
		boolean isCapital;
		int number;
	}
	
	public class ColonyItem {
		String bonus;
		String desc;
		int number;
		public String provinceNum;
	}
	
	public class HoldingItem {
		String name;
		/**
		 * Default race id for the icon lookup. update() overwrites it from the "race" field, which
		 * gives 0 when that field is absent.
		 */
		int raceId = 1;
		String provId;
		String distance;
		String army;
	}

	public ViewProvider<ColonyItem> mColoniesListViewProvider = new ViewProvider<ColonyItem>() {
		@Override
		public View getView(LayoutInflater inflater, int position, ColonyItem item, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = inflater.inflate(R.layout.scr1048_listitem, parent, false);
			}

			parent.setBackgroundResource(R.color.Transparent);
			RelativeLayout provinceIcon = (RelativeLayout)v.findViewById(R.id.province_icon);
			TextView textviewColonyNum = (TextView)v.findViewById(R.id.textview_colony_num);
			TextView textviewColonyName = (TextView)v.findViewById(R.id.textview_colony_name);
			TextView textviewColonyDescription = (TextView)v.findViewById(R.id.textview_colony_description);
			
			textviewColonyNum.setText(Integer.toString(item.number));
			textviewColonyName.setText(item.desc);
			textviewColonyDescription.setText(item.bonus);
			// Colony rows compare the province number as text with App.currentSettlementId, while
			// the province grid compares parsed ints.
			provinceIcon.setBackgroundResource(
                    item.provinceNum.equals(App.currentSettlementId) ? R.drawable.img_side_menu_provincies_number_selected_1 : R.drawable.img_side_menu_provincies_number_1);

			v.setOnClickListener(mItemClickListener);
			v.setTag(item);

			return v;
		}
	};

	public ViewProvider<HoldingItem> mHoldingsListViewProvider = new ViewProvider<HoldingItem>() {
		@Override
		public View getView(LayoutInflater inflater, int position, HoldingItem item, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = inflater.inflate(R.layout.scr1049_listitem, parent, false);
			}

			parent.setBackgroundResource(R.color.Transparent);
			TextView textviewHoldingName = (TextView)v.findViewById(R.id.textview_holding_name);
			TextView textviewArmyLabel = (TextView)v.findViewById(R.id.textview_army_label);
			TextView textviewArmy = (TextView)v.findViewById(R.id.textview_army);
			TextView textviewDistanceLabel = (TextView)v.findViewById(R.id.textview_distance_label);
			TextView textviewDistance = (TextView)v.findViewById(R.id.textview_distance);
			
			Button buttonDonate = (Button)v.findViewById(R.id.button_donate);
			Button buttonVisit = (Button)v.findViewById(R.id.button_visit);
			
			textviewHoldingName.setText(item.name);
			textviewHoldingName.setCompoundDrawablesWithIntrinsicBounds(IconUtils.getRaceIcon(item.raceId), 0, 0, 0);
			textviewDistance.setText(item.distance);
			textviewArmy.setText(item.army);
			
			// The row itself has no listener, so only the two buttons react. Both carry the same
			// item, and dispatchItemClick() tells them apart by view id.
			buttonDonate.setOnClickListener(mItemClickListener);
			buttonVisit.setOnClickListener(mItemClickListener);

			buttonDonate.setTag(item);
			buttonVisit.setTag(item);

			return v;
		}
	};

	public interface OnProvinceNavigationListener {
		void navigateToProvince(Bundle params);
	}

	private OnProvinceNavigationListener listener;

	/**
	 * One listener serves all three item kinds; dispatchItemClick() routes each click by the type
	 * of its tag.
	 */
	private View.OnClickListener mItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dispatchItemClick(v, v.getTag());
		}
	};
	
	public void setListener(OnProvinceNavigationListener listener) {
		this.listener = listener;
	}

	public SCR1047() {
		mMainLayout = R.layout.scr1047_layout;
	}

	/**
	 * A null tag is ignored. Provinces and colonies both send type "prov" with their province
	 * number as the target. A holding's visit button sends type "castle" with its province id,
	 * while its donate button skips the listener and opens screen 1050 with that id under
	 * "arg_castle_id". A click on a holding from any other view id does nothing.
	 */
	protected void dispatchItemClick(View v, Object tag) {
		if (tag != null) {
			if (tag instanceof ProvinceItem) {
				Bundle params = new Bundle();
				params.putString("type", "prov");
				params.putString("target", Integer.toString(((ProvinceItem)tag).number));
				notifyProvinceChanged(params);
			} else if (tag instanceof ColonyItem) {
				Bundle params = new Bundle();
				params.putString("type", "prov");
				params.putString("target", ((ColonyItem)tag).provinceNum);
				notifyProvinceChanged(params);
			} else if (tag instanceof HoldingItem) {
				if (v.getId() == R.id.button_donate) {
					Bundle params = new Bundle();
					params.putString("arg_castle_id", ((HoldingItem)tag).provId);
					App.navigate(1050, params);
				} else if (v.getId() == R.id.button_visit) {
					Bundle params = new Bundle();
					params.putString("type", "castle");
					params.putString("target", ((HoldingItem)tag).provId);
					notifyProvinceChanged(params);
				}
			}
		}
	}

	/**
	 * Navigation is dropped without notice when no listener has been set.
	 */
	private void notifyProvinceChanged(Bundle params) {
		if (listener != null) {
			listener.navigateToProvince(params);
		}
	}

	@Override
	public void notifyCollapsed() { }

	@Override
	public void notifyExpanded() { }

	@Override
	protected void prepareScreen() {
		
		containerTabs = (LinearLayout)mMainView.findViewById(R.id.container_tabs);
		containerTabProvinces = (LinearLayout)mMainView.findViewById(R.id.container_tab_provinces);
		buttonProvinces = (ImageButton)mMainView.findViewById(R.id.button_provinces);
		containerTabColonies = (LinearLayout)mMainView.findViewById(R.id.container_tab_colonies);
		containerTabHoldings = (LinearLayout)mMainView.findViewById(R.id.container_tab_holdings);
		gridviewContainerProvinces = (ScrollView)mMainView.findViewById(R.id.gridview_container_provinces);
		gridviewProvinces = (TableLayout)mMainView.findViewById(R.id.gridview_provinces);
		listviewColonies = (ListView)mMainView.findViewById(R.id.listview_colonies);
		listviewHoldings = (ListView)mMainView.findViewById(R.id.listview_holdings);
		
		// setOverScrollMode requires API level 9, so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			listviewColonies.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
            listviewHoldings.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        }
		
		// Only the provinces button gets a handler here; it highlights itself and shows the
		// province grid while hiding the colonies list.
		buttonProvinces.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switchTab(buttonProvinces);
				switchTabContent(gridviewContainerProvinces, listviewColonies);
			}
		});
	}

	/**
	 * Hides the other views with GONE, so they also give up their layout space, and then shows the
	 * active one.
	 */
	protected void switchTabContent(View active, View... otherViews) {
		for (View v : otherViews) {
			v.setVisibility(View.GONE);
		}
		active.setVisibility(View.VISIBLE);
	}

	/**
	 * Tabs are marked by swapping background drawables rather than by enabling or disabling the
	 * buttons.
	 */
	protected void switchTab(ImageButton active, ImageButton... otherButtons) {
		active.setBackgroundResource(R.drawable.img_button_default_clicked);
		for (ImageButton b : otherButtons) {
			b.setBackgroundResource(R.drawable.img_button_default);
		}
	}

	public void update(JsonNode result) {
		if (!isAdded() && !isResumed()) return;

		if (result.has("rightPanel")) {
			JsonNode panel = result.get("rightPanel");
			
			if (panel.has("owned")) {
				// The grid is rebuilt from scratch on every update, and removing the old rows
				// first keeps cells from being added twice.
				gridviewProvinces.removeAllViews();
				TableRow tr = null;
				int provCount = 0;
				int i = 0;
				for (JsonNode provNumber : panel.get("owned")) {
					// provCount cycles from 0 to 3, and a new TableRow starts whenever it is 0,
					// giving four cells per row; 10 owned provinces, for example, produce rows of
					// 4, 4 and 2.
					if (provCount == 0) {
						tr = new TableRow(getActivity());
						gridviewProvinces.addView(tr);
					}
					ProvinceItem provItem = new ProvinceItem();
					// Capital status compares the entry's raw text with App.capitalProvinceId,
					// while the number itself is read with asInt.
					provItem.isCapital = provNumber.asText().equals(App.capitalProvinceId);
					provItem.number = provNumber.asInt();
					
					// i is the running position across all rows and is passed in as the item's
					// position.
					View v = mProvincesGridViewProvider.getView(getLayoutInflater(), i, provItem, null, tr);
					tr.addView(v);
					
					provCount++;
					if (provCount == 4) {
						provCount = 0;
					}
					
					i++;
				}
			}
			
			if (panel.has("colonies_full_info")) {
				JsonNode coloniesInfo = panel.get("colonies_full_info");

				List<ColonyItem> coloniesList = new ArrayList<ColonyItem>();

				for (JsonNode colonyInfo : coloniesInfo) {
					ColonyItem colony = new ColonyItem();
					colony.number = colonyInfo.path("colony_number").asInt();
					colony.desc = colonyInfo.path("description").asText();
					colony.bonus = colonyInfo.path("infoMsg").asText();
					// colony_number is the number shown in the row; "number" is the province the
					// row navigates to and highlights against, and it is kept as text.
					colony.provinceNum = colonyInfo.path("number").asText();
					coloniesList.add(colony);
				}
				
				// Each update installs a new adapter, which replaces the list's contents as a
				// whole.
				listviewColonies.setAdapter(new ItemAdapter<ColonyItem>(getActivity(), mColoniesListViewProvider, coloniesList));
			}

			if (panel.has("alliance_holdings")) {
				JsonNode colonyInfo = panel.get("alliance_holdings");
				List<HoldingItem> holdingsList = new ArrayList<HoldingItem>();
				for (JsonNode holdingInfo : colonyInfo) {
					HoldingItem holding = new HoldingItem();
					holding.name = holdingInfo.path("name").asText();
					holding.distance = holdingInfo.path("distance").asText();
					holding.army = holdingInfo.path("army").asText();
					holding.raceId = holdingInfo.path("race").asInt();
					// The holding id comes from the nested operations.visit.castle_province_id
					// field; if any part of that path is missing, the result is empty text rather
					// than an exception.
					holding.provId = holdingInfo.path("operations").path("visit").path("castle_province_id").asText();
					
					holdingsList.add(holding);
				}
				listviewHoldings.setAdapter(new ItemAdapter<HoldingItem>(getActivity(), mHoldingsListViewProvider, holdingsList));
			}
		}
	}

	@Override
	protected String getUid() {
		return "1047";
	}

}
