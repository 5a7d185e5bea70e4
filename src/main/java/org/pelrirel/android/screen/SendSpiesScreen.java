/*
 * Drives a screen for sending spies to the provinces, colonies, rally points or castles of a
 * player or alliance, with concrete subclasses supplying the model and the load and send commands.
 * The flow is onLoad, then update() once the model arrives: it clears earlier choices, fills the
 * header, builds the grid of items and, after the first layout, selects a preselected or lone
 * item. Picking an item shows a footer seek bar; OK stores the chosen count in that item under a
 * private key, and Send gathers the positive counts into one map for the send command. The
 * unassigned total spyCount, selectedProvinceIndex and the "All" flags are shared by nearly every
 * method, and the grid adds one to model indexes whenever an "All" item leads it.
 */
package org.pelrirel.android.screen;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.SendSpiesModel;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.view.ExpandableHeightGridView;

public abstract class SendSpiesScreen extends SimpleScreen {

	/**
	 * Bundle parameter keys
	 */
	public static final String ARG_USER_ID = "user id";
	public static final String ARG_PROVINCE_ID = "prov id";
	public static final String ARG_SPY_ON = "spy on";
	public static final String ARG_SPY_ON_SETTLMENT_TYPE = "spy on settlement type";

	// Model item key holding the number of spies chosen for a province
	private static final String SELECTED_SPY_COUNT = "selected spy count";
	/**
	 * Marks that no grid item is selected; it is below every grid position, so the position checks
	 * in the view provider never match it.
	 */
	private static final int NONE = -2;
	/**
	 * Typed view of the shared base model; update() reassigns it from the base field each time
	 * data arrives.
	 */
	private SendSpiesModel mdl;

	private TextView textviewSpies;
	private TextView textviewLabelNameOrAlliance;
	private TextView textviewName;
	private TextView textviewLevel;
	private TextView textviewPoints;
	private TextView textviewDistance;
	private ExpandableHeightGridView containerProvinceItems;

	/**
	 * The views below belong to the footer inflated in prepareScreen, not to the main layout.
	 */
	private LinearLayout containerSelectSpies;
	private TextView textviewSelectedItemName;
	private LinearLayout containerSelectedItemIcons;
	private LinearLayout containerPopulation;
	private LinearLayout containerDistance;
	private TextView textviewPopulation;
	private TextView textviewFooterDistance;
	private TextView seekBarTextviewCurrentPosition;
	private SeekBar seekBar;
	private Button seekBarButtonOk;

	private Button buttonReset;
	private Button buttonSend;

	private LinearLayout containerPointsAndDistance;
	private LinearLayout containerResetAndSendButtons;

	/**
	 * Whether more than one province item is shown, in which case a special
	 * "All" item is placed first
	 */
	private boolean showingMoreThanOneItem;

	/**
	 * Remembers whether the "All" slider was the last one applied and its value, so reopening
	 * "All" restores that value instead of 0.
	 */
	private boolean allProvincesLastUsed;
	private int allProvincesLastSetValue;

	protected boolean flgMassSpy = false;

	protected enum CommandState {
		DEFAULT, SEND_SPIES_REQUESTED
	}

	/**
	 * Lets update() tell a reply to the send command apart from a reply to a load.
	 */
	protected CommandState cmdState = CommandState.DEFAULT;

	protected String reportId = "0";

	/**
	 * An enum of possible screen states.
	 * 
	 */
	private enum ScreenState {
		/**
		 * The three ITEM_SELECTED states each adjust the footer and then chain into
		 * SEEKBAR_VISIBLE; DEFAULT chooses between its two variants at run time.
		 */
		ITEM_SELECTED_ALL, ITEM_SELECTED_PROVINCE, ITEM_SELECTED_RALLY_POINT, SEEKBAR_VISIBLE,
		DEFAULT, DEFAULT_WITH_SELECTED_SPIES, DEFAULT_WITH_NO_SPIES,
		SHOWING_ALLIANCE, SHOWING_PLAYER
	}

	/**
	 * Updates the views according to the given screen state.
	 * 
	 * @param state
	 *            state to be applied
	 */
	private void applyState(ScreenState state) {
		switch (state) {
		case ITEM_SELECTED_ALL:
			// The "All" item has no single terrain or flags, so icons left over from a previous
			// selection are removed.
			containerSelectedItemIcons.removeAllViews();
			containerPopulation.setVisibility(View.GONE);
			containerDistance.setVisibility(View.GONE);
			applyState(ScreenState.SEEKBAR_VISIBLE);
			break;

		case ITEM_SELECTED_PROVINCE:
			containerPopulation.setVisibility(View.VISIBLE);
			containerDistance.setVisibility(View.GONE);
			applyState(ScreenState.SEEKBAR_VISIBLE);
			break;

		case ITEM_SELECTED_RALLY_POINT:
			containerSelectedItemIcons.removeAllViews();
			containerPopulation.setVisibility(View.GONE);
			containerDistance.setVisibility(View.VISIBLE);
			applyState(ScreenState.SEEKBAR_VISIBLE);
			break;

		case SEEKBAR_VISIBLE:
			containerSelectSpies.setVisibility(View.VISIBLE);
			containerResetAndSendButtons.setVisibility(View.GONE);
			showActionBar();
			break;

		case DEFAULT:
			// spyCount holds the spies not yet assigned, so any difference from the model total
			// means something was assigned: with 10 in total and 4 left, Reset and Send are shown.
			if (spyCount != Integer.parseInt(mdl.spyCount)) {
				applyState(ScreenState.DEFAULT_WITH_SELECTED_SPIES);
			} else
				applyState(ScreenState.DEFAULT_WITH_NO_SPIES);
			break;

		case DEFAULT_WITH_SELECTED_SPIES:
			containerSelectSpies.setVisibility(View.GONE);
			containerResetAndSendButtons.setVisibility(View.VISIBLE);
			showActionBar();
			break;

		case DEFAULT_WITH_NO_SPIES:
			// Nothing assigned, so the footer views are left as they are and only the action bar
			// is hidden.
			hideActionBar();
			break;

		case SHOWING_ALLIANCE:
			textviewLabelNameOrAlliance
					.setText(getRealString(R.string.io_windows_titles_str_alliance));
			containerPointsAndDistance.setVisibility(View.GONE);
			break;

		case SHOWING_PLAYER:
			textviewLabelNameOrAlliance
					.setText(getRealString(R.string.ui_name));
			containerPointsAndDistance.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

	}

	/**
	 * The model is created once here and shared with the base class through the model field, which
	 * update() later reads back.
	 */
	public SendSpiesScreen() {
		title = R.string.scr1198_title;
		mMainLayout = R.layout.scr1198_layout;
		mdl = createModel();
		model = mdl;
	}

	@Override
	protected void onLoad() {
		// A new load must not be taken for a send reply, so the command state is cleared first.
		cmdState = CommandState.DEFAULT;
		sendDoLoadCommand();
	}

	@Override
	protected void prepareScreen() {
		// Takes the target user, an optional preselected province number and the spy-on and
		// settlement-type codes from the arguments; string fields stay unchanged when their key is
		// missing.
		Bundle args = getArguments();
		if (args != null) {
			if (args.getString(ARG_USER_ID) != null) {
				userId = args.getString(ARG_USER_ID);
			}
			if (args.getString(ARG_PROVINCE_ID) != null) {
				provinceId = args.getString(ARG_PROVINCE_ID);
			}
			// -1 is skipped as "not given"; Bundle.getInt returns 0 for a missing key, so an
			// absent key sets the field to 0, which equals PLAYER and PROVINCE.
			if (args.getInt(ARG_SPY_ON) != -1) {
				spyingOn = args.getInt(ARG_SPY_ON);
			}
			if (args.getInt(ARG_SPY_ON_SETTLMENT_TYPE) != -1) {
				spyingOnSettlementType = args.getInt(ARG_SPY_ON_SETTLMENT_TYPE);
			}
		}

		// The footer is inflated into mFooter before its child views are looked up below.
		getLayoutInflater().inflate(R.layout.scr1198_footer, mFooter);

		// GridView preparation
		textviewLabelNameOrAlliance = (TextView) mMainView
				.findViewById(R.id.scr1198_textview_label_name_or_alliance);
		textviewName = (TextView) mMainView
				.findViewById(R.id.scr1198_textview_name);
		textviewSpies = (TextView) mMainView
				.findViewById(R.id.scr1198_textview_spies);
		textviewLevel = (TextView) mMainView
				.findViewById(R.id.scr1198_textview_level);

		containerPointsAndDistance = (LinearLayout) mMainView
				.findViewById(R.id.scr1198_container_points_and_distance);
		textviewPoints = (TextView) mMainView
				.findViewById(R.id.scr1198_textview_points);
		textviewDistance = (TextView) mMainView
				.findViewById(R.id.scr1198_textview_distance);

		containerProvinceItems = (ExpandableHeightGridView) mMainView
				.findViewById(R.id.scr1198_container_province_items);
		containerProvinceItems.setExpanded(true);

		// Footer preparation
		containerSelectSpies = (LinearLayout) mFooter
				.findViewById(R.id.scr1198_container_select_spies);
		textviewSelectedItemName = (TextView) mFooter
				.findViewById(R.id.scr1198_textview_selected_item_name);
		containerSelectedItemIcons = (LinearLayout) mFooter
				.findViewById(R.id.scr1198_container_selected_item_icons);
		containerPopulation = (LinearLayout) mFooter
				.findViewById(R.id.scr1198_container_population);
		textviewPopulation = (TextView) mFooter
				.findViewById(R.id.scr1198_textview_population);
		containerDistance = (LinearLayout) mFooter
				.findViewById(R.id.scr1198_container_distance);
		textviewFooterDistance = (TextView) mFooter
				.findViewById(R.id.scr1198_textview_distance);
		seekBarTextviewCurrentPosition = (TextView) mFooter
				.findViewById(R.id.seek_bar_textview_current_position);
		seekBar = (SeekBar) mFooter.findViewById(R.id.seek_bar);
		seekBarButtonOk = (Button) mFooter
				.findViewById(R.id.seek_bar_spies_button_ok);
		containerResetAndSendButtons = (LinearLayout) mFooter
				.findViewById(R.id.scr1198_container_reset_and_send_buttons);
		buttonReset = (Button) mFooter.findViewById(R.id.scr1198_button_reset);
		buttonSend = (Button) mFooter.findViewById(R.id.scr1198_button_send);

		// Listeners are attached only after every view field above has been assigned, since they
		// use those fields.
		hookUpEventListeners();
	}

	@SuppressWarnings("deprecation")
	private void handleFinishedDraw() {
		// Selection works on the grid's child views, which exist only after layout, so it is
		// deferred to the first global layout pass.
		ViewTreeObserver viewTreeObserver = containerProvinceItems
				.getViewTreeObserver();
		viewTreeObserver
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// The listener removes itself so it runs only once per update(); API 16
						// renamed the removal method, and the older one is used below that level.
						if (Build.VERSION.SDK_INT >= 16) {
							viewTreeObserver
									.removeOnGlobalLayoutListener(this);
						} else {
							viewTreeObserver
									.removeGlobalOnLayoutListener(this);
						}

						// With no preselected province only a lone item is selected automatically;
						// otherwise the requested province is.
						if (provinceId == null) {
							selectIfOnlyOne();
						} else {
							selectPreselectedProvince();
						}

					}
				});

	}

	private void selectIfOnlyOne() {
		List<ModelItem> provinces = mdl.provinces;
		// Runs only when no "All" item exists, so grid position 0 is the province itself.
		if (!showingMoreThanOneItem && provinces.size() > 0) {
			ModelItem item = provinces.get(0);
			selectProvince(0, item);
		}
	}

	private void selectPreselectedProvince() {
		// Falls back to index 0 when no province matches, so the first province is selected.
		int provIndex = getProvinceIndex();
		ModelItem provinceModelItem = mdl.provinces.get(provIndex);
		// In case we have a province with provIndex=0, then the "All" item will
		// also be index 0
		if (showingMoreThanOneItem)
			provIndex++;

		selectProvince(provIndex, provinceModelItem);
	}

	private int getProvinceIndex() {
		int provinceIdnex = 0;
		for (int i = 0; i < mdl.provinces.size(); i++) {
			// An empty provinceId never matches, even if a province number is empty.
			if (mdl.provinces.get(i).getString("province_num")
					.equals(provinceId) && !provinceId.equals("")) {
				provinceIdnex = i;
				break;
			}
		}
		return provinceIdnex;
	}

	private void hookUpEventListeners() {
		// Reset button
		buttonReset.setOnClickListener(new View.OnClickListener() {

			// Reset is applied
			@Override
			public void onClick(View v) {
				// The selection is captured before the redraw, because the reset rebuilds the grid
				// and the footer must then be refreshed for the same item.
				int selectedItemPosition = selectedProvinceIndex;
				resetSpyCounts();
				drawProvinceItems();
				// With nothing selected the redraw alone is enough; otherwise the footer is
				// rebuilt for "All" or for the item at the same grid position.
				if (selectedItemPosition != NONE) {
					// If all provinces are selected
					if (showingMoreThanOneItem && selectedItemPosition == 0) {
						applyState(ScreenState.ITEM_SELECTED_ALL);
					} else {
						// Get item again
						ModelItem selectedItem = (ModelItem) containerProvinceItems
								.getItemAtPosition(selectedItemPosition);

						// Refresh
						applyStateBySelectedItem(selectedItem);
					}
				}
			}
		});

		// Send button
		buttonSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSendSpies();
			}
		});

		seekBarButtonOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				applySlider();
			}
		});

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				seekBarTextviewCurrentPosition.setText(Integer
						.toString(progress));
				updateSpyCount(progress);
			}
		});
	}

	/**
	 * spyCount already excludes counts applied earlier. "All" replaces every province's count, so
	 * it starts from the model total: 10 spies, 3 provinces, progress 2 leaves 10 - 3*2 = 4.
	 */
	private void updateSpyCount(int progress) {
		int spiesLeft;
		if (showingMoreThanOneItem && selectedProvinceIndex == 0) {
			spiesLeft = Integer.parseInt(mdl.spyCount) - mdl.provinces.size() * progress;
		} else {
			spiesLeft = spyCount - progress;
		}
		textviewSpies.setText(Integer.toString(spiesLeft));
	}

	protected abstract void sendDoLoadCommand();

	protected abstract void sendSendSpiesCommand(
			HashMap<String, String> provIdSpyCountMap);

	protected void doSendSpies() {
		// Keys are province numbers and values the chosen counts as strings; provinces with no
		// count or a count of 0 are left out.
		HashMap<String, String> provIdSpyCountMap = new HashMap<String, String>();

		int cnt = mdl.provinces.size();
		boolean hasSelectedSpies = false;

		for (int i = 0; i < cnt; i++) {
			ModelItem prov = mdl.provinces.get(i);

			String selected = prov.getString(SELECTED_SPY_COUNT);
			if (selected != null) {
				if (prov.getInt(SELECTED_SPY_COUNT) > 0) {
					hasSelectedSpies = true;
					provIdSpyCountMap.put(prov.getString("province_num"),
							selected);
				}
			}
		}

		// The send command gets only a non-empty map; when nothing was chosen a message is shown
		// instead.
		if (hasSelectedSpies) {
			sendSendSpiesCommand(provIdSpyCountMap);
		} else
			showNegativeFeedback(R.string.io_spies_str_error_must_send_at_least_one);

		// Makes the next update() navigate to the mission screen rather than redraw this one.
		cmdState = CommandState.SEND_SPIES_REQUESTED;
	}

	private void navigateToSpyMissionScreen() {

		Bundle args = new Bundle();
		// Only the user id is passed on to the next screen.
		args.putString(ARG_USER_ID, userId);
		App.navigate(Integer.valueOf(1197), args);
	}

	// spyOn
	public static class SpyOn {
		/**
		 * Codes for the ARG_SPY_ON argument and the spyingOn field.
		 */
		public static final int ALLIANCE = 1;
		public static final int PLAYER = 0;
	}

	// spyingOnSettlementType
	public static class SpyOnSettlementType {
		/**
		 * Codes for ARG_SPY_ON_SETTLMENT_TYPE; PROVINCE and COLONY show terrain icons and
		 * population, while the other codes show distance.
		 */
		public static final int CASTLE = 3;
		public static final int COLONY = 1;
		public static final int RALLY_POINT = 2;
		public static final int PROVINCE = 0;
	}

	protected String provinceId;
	protected String userId;
	protected int spyingOn = 0;
	protected int spyingOnSettlementType = 0;

	/**
	 * A grid position, counting the "All" item when present, not an index into mdl.provinces.
	 */
	private int selectedProvinceIndex = NONE;
	/**
	 * Spies still unassigned: the model total minus every stored selection, recomputed by
	 * drawProvinceItems.
	 */
	private int spyCount = 0;

	/**
	 * Writes the seek bar value into the model, then either redraws the grid or, when there is
	 * only one item, sends at once, which matches the OK button reading Send in that case.
	 */
	protected void applySlider() {
		// if there are at least 2 + special "All" provinces AND the selected
		// item is a specific province item
		if (showingMoreThanOneItem && selectedProvinceIndex != 0) {
			allProvincesLastUsed = false;

			// this is needed because of the provinces are decremented
			// by one because of the special "All" item
			ModelItem item = mdl.provinces.get(selectedProvinceIndex - 1);
			item.put(SELECTED_SPY_COUNT, Integer.toString(seekBar
					.getProgress()));
			// If there is only one province, take it as this special case
		} else if (!showingMoreThanOneItem) {
			// With a single item the grid and model indexes agree, so item 0 is the one shown.
			ModelItem item = mdl.provinces.get(0);
			item.put(SELECTED_SPY_COUNT, Integer.toString(seekBar
					.getProgress()));
		} else {
			// this is the case the "All" item is selected
			// set each item with the selected spy counts

			allProvincesLastUsed = true;
			// "All" gives every province the same count; with 3 provinces and progress 2, each
			// gets 2 and 6 spies are used.
			allProvincesLastSetValue = seekBar.getProgress();
			for (ModelItem item : mdl.provinces) {
				item.put(SELECTED_SPY_COUNT, Integer.toString(seekBar
						.getProgress()));
			}
		}

		// The redraw recomputes spyCount from the new selections and updates the counters, and the
		// footer then switches to Reset and Send.
		if (showingMoreThanOneItem) {
			drawProvinceItems();
			applyState(ScreenState.DEFAULT_WITH_SELECTED_SPIES);
		} else {
			doSendSpies();
		}
	}

	/**
	 * Principal onClickListener for the province item views.
	 */
	private View.OnClickListener mProvinceItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ProvinceTag tag = (ProvinceTag) v.getTag();
			selectProvince(tag.index, tag.item);
		}
	};

	protected void selectProvince(int index, ModelItem item) {
		// Adds the first visible position to the index before it is used with getChildAt.
		index += containerProvinceItems.getFirstVisiblePosition();
		// Get selected element
		View provinceView = containerProvinceItems.getChildAt(index);

		if (provinceView != null) {
			// Kept before any deselect call, since deselecting resets selectedProvinceIndex to
			// NONE.
			int previousIndex = selectedProvinceIndex;
			// Differentiate between first element and others
			if (index == 0 && showingMoreThanOneItem) {
				// Deselecting first makes a second tap on "All" toggle it off.
				deselectProvinceView(provinceView);

				// If setting for the first time
				if (index != previousIndex) {
					// The other items lose their highlight, since "All" replaces their individual
					// choices.
					deselectAllProvinceViews();
					selectAll(provinceView, index);
				}
			} else {
				// getChildAt returns null for NONE, and deselectProvinceView ignores null.
				View lastSelected = containerProvinceItems
						.getChildAt(selectedProvinceIndex);
				deselectProvinceView(lastSelected);

				// Select the province unless it was the one already selected
				if (previousIndex != index) {
					// A tap on the item that was already selected only deselects it.
					selectProvinceView(index, item, provinceView);
				}
			}
		}
	}

	// Selects the special "All" item
	private void selectAll(View provinceView, int index) {
		// The footer is switched first; fillAllInfo then sets the seek bar range and value.
		applyState(ScreenState.ITEM_SELECTED_ALL);
		provinceView
				.setBackgroundResource(R.drawable.img_espionage_province_number_selected);

		selectedProvinceIndex = index;
		fillAllInfo();
	}

	/**
	 * Each province gets the same share: 10 spies over 3 provinces gives a maximum of 3, since
	 * integer division drops the remainder, and an empty list gives 0.
	 */
	private void fillAllInfo() {
		textviewSelectedItemName.setText(getAllItemsLabel());
		// Set maximum
		seekBar.setMax(mdl.provinces.isEmpty() ? 0
				: Integer.parseInt(mdl.spyCount) / mdl.provinces.size());
		// Set progress;
		seekBar.setProgress(allProvincesLastUsed ? allProvincesLastSetValue : 0);
	}

	/**
	 * Loops through the province item views following the "All" item and
	 * resets each of them to the normal background
	 */
	private void deselectAllProvinceViews() {
		int provinceCount = containerProvinceItems.getChildCount();
		for (int i = 1; i < provinceCount; i++) {
			View provinceView = containerProvinceItems.getChildAt(i);
			deselectProvinceView(provinceView);
		}
	}

	private void selectProvinceView(int index, ModelItem item, View provinceView) {
		provinceView
				.setBackgroundResource(R.drawable.img_espionage_province_number_selected);

		// Set selected index
		selectedProvinceIndex = index;

		// Fill info about the selected province
		fillProvinceInfo(item);
		applyStateBySelectedItem(item);
	}

	private void fillProvinceInfo(ModelItem item) {
		// Reads the item's "spy_count" field, where -1 is treated as 0; the maximum adds it back
		// to the free spies, so with 7 free and 3 it is 10.
		int selectedSpies = item.getInt("spy_count");

		if (selectedSpies == -1) {
			selectedSpies = 0;
		}

		// Set max of the seekBar
		seekBar.setMax(spyCount + selectedSpies);

		// Set progress;
		seekBar.setProgress(selectedSpies);

		String settlementType = getSettlementTitle();

		textviewSelectedItemName.setText(new StringBuilder(String.valueOf(settlementType))
				.append(" ").append(item.getString("province_num")).toString());

		textviewPopulation.setText(item.getString("population"));
	}

	private void applyStateBySelectedItem(ModelItem model) {
		// Provinces and colonies show terrain icons and population; any other settlement type
		// shows the distance instead.
		if (spyingOnSettlementType == SpyOnSettlementType.PROVINCE
				|| spyingOnSettlementType == SpyOnSettlementType.COLONY) {
			drawProvinceOrColonyIcons(model);
			applyState(ScreenState.ITEM_SELECTED_PROVINCE);
			textviewPopulation.setText(model.getString("population"));
		} else {
			applyState(ScreenState.ITEM_SELECTED_RALLY_POINT);
			textviewFooterDistance.setText(model.getString("distance"));
		}
	}

	/**
	 * Also clears the selection index and re-applies DEFAULT, whichever view was passed.
	 */
	private void deselectProvinceView(View provinceView) {
		if (provinceView != null) {
			provinceView
					.setBackgroundResource(R.drawable.img_espionage_province_number);
			applyState(ScreenState.DEFAULT);
			selectedProvinceIndex = NONE;
		}
	}

	private String getAllItemsLabel() {
		String label;
		// CASTLE has no case of its own here and falls through to the provinces label.
		switch (spyingOnSettlementType) {
		case SpyOnSettlementType.COLONY:
			label = getRealString(R.string.ui_all_colonies);
			break;
		case SpyOnSettlementType.PROVINCE:
			label = getRealString(R.string.ui_all_provinces);
			break;
		case SpyOnSettlementType.RALLY_POINT:
			label = getRealString(R.string.ui_all_rally_points);
			break;
		default:
			label = getRealString(R.string.ui_all_provinces);
			break;
		}
		return label;
	}

	private String getSettlementTitle() {
		String label;

		switch (spyingOnSettlementType) {
		case SpyOnSettlementType.COLONY:
			label = getRealString(R.string.ui_colony);
			break;
		case SpyOnSettlementType.PROVINCE:
			label = getRealString(R.string.ui_province);
			break;
		case SpyOnSettlementType.RALLY_POINT:
			label = getRealString(R.string.ui_rally_point);
			break;
		case SpyOnSettlementType.CASTLE:
			label = getRealString(R.string.ui_castle);
			break;
		default:
			label = getRealString(R.string.ui_province);
			break;
		}

		return label;
	}

	/**
	 * Stored as each grid view's tag, so the click listener knows the item and its position.
	 */
	private class ProvinceTag {
		ModelItem item;
		int index;
	}

	private void drawProvinceOrColonyIcons(ModelItem model) {
		// Rebuilt from scratch: one terrain icon first, then one icon for each flag that is set.
		containerSelectedItemIcons.removeAllViews();

		ImageView imageView = new ImageView(getActivity());
		imageView.setImageResource(IconUtils.getTerrainTypeIcon(model
				.getInt("terrain_type")));
		containerSelectedItemIcons.addView(imageView);
		if (model.getBoolean("is_capitol")) {
			imageView = new ImageView(getActivity());
			imageView.setImageResource(R.drawable.img_province_capital);
			containerSelectedItemIcons.addView(imageView);
		}

		if (model.getBoolean("is_surrounded")) {
			imageView = new ImageView(getActivity());
			imageView.setImageResource(R.drawable.img_province_boxed);
			containerSelectedItemIcons.addView(imageView);
		}
		if (model.getBoolean("is_fortress_destroyed")) {
			imageView = new ImageView(getActivity());
			imageView.setImageResource(R.drawable.img_province_destroyed);
			containerSelectedItemIcons.addView(imageView);
		}
		if (model.getBoolean("is_pillaged")) {
			imageView = new ImageView(getActivity());
			imageView.setImageResource(R.drawable.img_province_pillaged);
			containerSelectedItemIcons.addView(imageView);
		}
	}

	/**
	 * Binds one grid cell: label, selected-count badge, tag, click handling and highlight.
	 */
	private ViewProvider<ModelItem> mViewProvider = new ViewProvider<ModelItem>() {

		@Override
		public View getView(LayoutInflater inflater, int position,
				ModelItem item, View convertView, ViewGroup parent) {

			View v;
			// Recycled views are reused, so every visible property is set on each call, not only
			// on creation.
			if (convertView == null) {
				v = getLayoutInflater().inflate(R.layout.scr1198_province_item,
						parent, false);
			} else {
				v = convertView;
			}

			TextView textviewPItemLabel = (TextView) v
					.findViewById(R.id.scr1198_textview_p_item_label);
			TextView textviewPItemSelected = (TextView) v
					.findViewById(R.id.scr1198_textview_p_item_selected);

			textviewPItemLabel.setText(item.getString("province_num"));
			// The badge appears only for a stored count above zero, so "0" after a reset hides it.
			if (item.getInt(SELECTED_SPY_COUNT) > 0) {
				textviewPItemSelected.setVisibility(View.VISIBLE);
				textviewPItemSelected.setText(item
						.getString(SELECTED_SPY_COUNT));
			} else {
				textviewPItemSelected.setVisibility(View.GONE);
			}

			ProvinceTag tag = new ProvinceTag();
			tag.item = item;
			tag.index = position;

			v.setTag(tag);

			// Items can be tapped only when "All" is present; a lone item is selected by
			// selectIfOnlyOne instead.
			if (showingMoreThanOneItem) {
				v.setOnClickListener(mProvinceItemClickListener);

				if (position == selectedProvinceIndex) {
					v.setBackgroundResource(R.drawable.img_espionage_province_number_selected);

					// Position 0 is the "All" item when this branch runs, so its shared slider is
					// refilled rather than a province's.
					if (position == 0) {
						// All is selected again, but not from view but from
						// resetting
						fillAllInfo();
					} else {
						fillProvinceInfo(item);
					}
				}
			}

			// Sets the normal background on cells that are not selected, so recycled views lose
			// any old highlight.
			if (position != selectedProvinceIndex) {
				v.setBackgroundResource(R.drawable.img_espionage_province_number);
			}

			return v;
		}

	};

	private void resetSpyCounts() {
		// Every province's stored count becomes "0", so the totals in drawProvinceItems start
		// clean.
		spyCount = Integer.parseInt(mdl.spyCount);

		for (ModelItem item : mdl.provinces) {
			item.put(SELECTED_SPY_COUNT, "0");
		}
	}

	@Override
	public void update() {
		// The base model may have been replaced by the load, so the typed reference is taken
		// again.
		mdl = (SendSpiesModel) model;

		// A reply to a send leaves this screen; any other reply rebuilds it from the new data.
		if (cmdState == CommandState.SEND_SPIES_REQUESTED) {
			cmdState = CommandState.DEFAULT;
			navigateToSpyMissionScreen();
		} else {
			resetSpyCounts();
			selectedProvinceIndex = NONE;

			// Any count other than one, including zero, adds the "All" item at grid position 0.
			showingMoreThanOneItem = mdl.provinces.size() != 1;

			// Show the alliance or the player header
			applyState(mdl.isAlliance ? ScreenState.SHOWING_ALLIANCE
					: ScreenState.SHOWING_PLAYER);

			textviewName.setText(mdl.playerName);
			textviewLevel.setText(mdl.espionageLevel);

			if (!mdl.isAlliance) {
				textviewPoints.setText(mdl.playerPoints);
				textviewDistance.setText(mdl.distance);
			}

			drawProvinceItems();

			// The OK label matches applySlider: it selects when several provinces exist and sends
			// otherwise.
			if (mdl.provinces != null && mdl.provinces.size() > 1) {
				seekBarButtonOk.setText(getRealString(R.string.str_select));
			} else {
				seekBarButtonOk.setText(getRealString(R.string.ui_send));
			}

			// Registered after the adapter is set, so the listener sees the new grid's children.
			handleFinishedDraw();
		}

	}

	private void drawProvinceItems() {
		// The unassigned spies are counted here, once, from the full total; the grid may bind a
		// row more than once.
		spyCount = Integer.parseInt(mdl.spyCount);

		ArrayList<ModelItem> mProvinces = new ArrayList<ModelItem>();

		if (showingMoreThanOneItem) {
			// A synthetic item with only a label, put at position 0; it never enters
			// mdl.provinces.
			ModelItem allProvinces = new ModelItem();
			allProvinces.put("province_num", getRealString(R.string.ui_all));
			mProvinces.add(allProvinces);
		}

		int size = mdl.provinces.size();
		for (int i = 0; i < size; i++) {
			mProvinces.add(mdl.provinces.get(i));
			// With 10 spies in total and stored counts of 2 and 3, spyCount ends at 5.
			spyCount -= mdl.provinces.get(i).getInt(SELECTED_SPY_COUNT);
		}

		containerProvinceItems.setAdapter(new ItemAdapter<ModelItem>(
				getActivity(), mViewProvider, mProvinces));

		// Applied after spyCount is recomputed, since DEFAULT compares it with the model total.
		applyState(ScreenState.DEFAULT);
		textviewSpies.setText(Integer.toString(spyCount));
	}

	/**
	 * Called from the constructor, before any subclass field initializers have run.
	 */
	protected abstract SendSpiesModel createModel();

	@Override
	protected void dispatchClick(int id) {
	}

	@Override
	protected void onModelError() {
		// A failed load leaves this screen and returns to the previous one.
		App.navigateToPrevious();
	}

}
