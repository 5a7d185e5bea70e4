/*
 * Shows the alliance ranking as two swipeable tables: rank, name, member count and points on the
 * first, and rank, name, military points and alliance value on the second. doLoad asks CMD1113 for
 * a page, update copies the model's list and paging state, and addItems adds one row per alliance
 * to both tables. The static selected and highlighted alliance names outlive any single instance,
 * so coming back from the alliance dialog reloads the page around the tapped alliance. resetValues
 * clears the selection, and doClose and onDestroy also clear the highlight.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1113;
import org.pelrirel.android.model.MDL1113;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.StringUtils;
import org.pelrirel.android.view.ObservableScrollView;

public class SCR1113 extends RankingScreen implements View.OnClickListener {

	public SCR1113() {
		title = R.string.scr1113_title;
		model = new MDL1113();
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1113");
	private MDL1113 mdl;
	/**
	 * Set when a row is tapped and cleared by resetValues; while non-null, doLoad requests the
	 * page holding this alliance and addItems scrolls to its row.
	 */
	private static String selectedAllianceName;
	/**
	 * The alliance drawn with the highlighted row style; it is the player's own alliance or a name
	 * returned by search, and it is nulled on close until update restores it.
	 */
	private static String highlightedAllianceName = App.allianceName;

	/**
	 * Expects each row's tag to be a Map<String,String> of alliance fields. It copies every entry
	 * into a Bundle for screen 1115, which reads alliance_name and alliance_id.
	 */
	private View.OnClickListener onRowClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			@SuppressWarnings("unchecked")
			Map<String, String> allianceInfo = (Map<String, String>) v.getTag();

			Bundle b = new Bundle();
			for (Map.Entry<String, String> row : allianceInfo.entrySet()) {
				b.putString(row.getKey(), row.getValue());
			}

			// Remembered statically so that returning to this screen reloads around the tapped
			// alliance.
			selectedAllianceName = b.getString("alliance_name");
			App.navigate(Integer.valueOf(1115), b);
		}
	};

	@Override
	protected void prepareScreen() {
		Bundle b = new Bundle();
		b.putBoolean("from_tab_alliances", true);
		addTab(R.string.scr1109_tab_players, 1109, false, b);
		addTab(R.string.scr1109_tab_alliances, 0, true);
		addTab(R.string.scr1109_tab_wonders, 1117, false);
	}

	@Override
	public void update() {
		mdl = ((MDL1113) model);
		items = mdl.alliances;
		isMyPlayerRanked = mdl.isMyRankAvailable;
		hideViewMore = mdl.isLastPage;
		// The page number arrives as a string, so "3" gives startPos 3 and a null page falls back
		// to 1; a non-numeric value would make parseInt throw.
		if (!StringUtils.isNull(mdl.currentPage)) {
			startPos = Integer.parseInt(mdl.currentPage);
		} else {
			startPos = 1;
		}

		// Restores the own-alliance default after doClose or onDestroy nulled the highlight.
		if (highlightedAllianceName == null) {
			highlightedAllianceName = App.allianceName;
		}
		// While another alliance is highlighted (for example, after a search), showNoRankedMsg is
		// forced to false before the base update runs.
		if (!(App.allianceName).equals(highlightedAllianceName)) {
			showNoRankedMsg = false;
		}
		super.update();
	}

	@Override
	protected void addItems() {
		// With no selection the flag starts true, so the selected-name check is skipped for every
		// row.
		boolean selectedAllianceFound;
		if (hasSelectedAlliance()) {
			selectedAllianceFound = false;
		} else {
			selectedAllianceFound = true;
		}

		boolean highlightedAllianceFound = false;
		// The scroll target is table1's child count before this row is added, which is the index
		// the new row receives; with 4 rows already present it is 4.
		for (ModelItem line : mdl.alliances) {
			String itemAllianceName = line.getString("alliance_name");
			if (!selectedAllianceFound
					&& itemAllianceName.equals(selectedAllianceName)) {
				selectedAllianceFound = true;
				setScrollPosition(table1.getChildCount());
			}
			// Only the first matching row is highlighted, and a selected alliance takes priority
			// over the highlight as the scroll target.
			if (!highlightedAllianceFound
					&& itemAllianceName.equals(highlightedAllianceName)) {
				highlightedAllianceFound = true;
				if (!hasSelectedAlliance()) {
					setScrollPosition(table1.getChildCount());
				}
				// Both tables repeat rank and name so each page reads on its own; only the last
				// two columns differ.
				prapareHighlightedTableRow(
						inflater,
						table1,
						onRowClickListener,
						line,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_rank")), itemAllianceName,
						line.getString("alliance_member_count"),
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_points")), null);

				prapareHighlightedTableRow(
						inflater,
						table2,
						onRowClickListener,
						line,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_rank")), itemAllianceName,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_military_points")),
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_value")), null);
			} else {

				prapareTableRow(inflater, table1, onRowClickListener, line,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_rank")), itemAllianceName,
						line.getString("alliance_member_count"),
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_points")), null);

				prapareTableRow(inflater, table2, onRowClickListener, line,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_rank")), itemAllianceName,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_military_points")),
						NumberUtils.formatNumberWithSpaces(line
								.getLong("alliance_value")), null);
			}
		}
	}

	private boolean hasSelectedAlliance() {
		return selectedAllianceName != null;
	}

	@Override
	protected void drawScreenContent(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.drawScreenContent(inflater, container, savedInstanceState);
		// Pages are identified by tag strings "page0" and "page1", which are returned as page keys
		// and compared by isViewFromObject.
		PagerAdapter pagerAdapter = new PagerAdapter() {

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				String tag = "page" + position;
				ViewGroup tableLayout = (ViewGroup) getLayoutInflater()
						.inflate(R.layout.screen_layout_1109_table, container,
								false);
				container.addView(tableLayout);
				tableLayout.setTag(tag);

				// Page 0 fills table1 and page 1 fills table2; addItems writes to both tables, so
				// both pages must be instantiated before rows are added.
				if (position == 0) {
					tableHeader1 = (TableRow) tableLayout
							.findViewById(R.id.table_header_row);
					scrollView1 = (ObservableScrollView) tableLayout
							.findViewById(R.id.scroll_view);
					scrollView1.setScrollViewListener(scrollListener);
					table1 = (TableLayout) tableLayout
							.findViewById(R.id.table);

					((TextView) tableHeader1.findViewById(R.id.table_header_0))
							.setText(getRealString(R.string.ui_rank_default));
					((TextView) tableHeader1.findViewById(R.id.table_header_1))
							.setText(getRealString(R.string.ui_alliance));
					((TextView) tableHeader1.findViewById(R.id.table_header_2))
							.setText(getRealString(R.string.io_alliances_str_allince_membres));
					((TextView) tableHeader1.findViewById(R.id.table_header_3))
							.setText(getRealString(R.string.ui_points));
				} else {
					tableHeader2 = (TableRow) tableLayout
							.findViewById(R.id.table_header_row);
					scrollView2 = (ObservableScrollView) tableLayout
							.findViewById(R.id.scroll_view);
					scrollView2.setScrollViewListener(scrollListener);
					table2 = (TableLayout) tableLayout
							.findViewById(R.id.table);

					((TextView) tableHeader2.findViewById(R.id.table_header_0))
							.setText(getRealString(R.string.ui_rank_default));
					((TextView) tableHeader2.findViewById(R.id.table_header_1))
							.setText(getRealString(R.string.ui_alliance));
					((TextView) tableHeader2.findViewById(R.id.table_header_2))
							.setText(getRealString(R.string.io_aliances_str_military_points));
					((TextView) tableHeader2.findViewById(R.id.table_header_3))
							.setText(getRealString(R.string.io_aliances_str_researches_points));
				}
				return tag;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// The ternary binds after the && chain, so any null view, key or tag yields false
				// and otherwise the view's tag must equal the key.
				return view != null && object != null
						&& view.getTag() != null ? view.getTag().equals(object)
						: false;
			}

			@Override
			public int getCount() {
				return 2;
			}
		};

		setAdapter(pagerAdapter);
		// Loads only after the adapter is set, so the tables can exist when the data arrives.
		doLoad();
	}

	/*
	 * Load alliance rankings
	 */
	@Override
	protected void doLoad() {
		// Arguments are consumed once and then cleared, so a later reload does not replay a search
		// result or tab switch.
		Bundle b = this.getArguments();
		if (b != null && !b.isEmpty()) {

			// A search result arrives under p_name, the result key that searchSelected passes to
			// the search screen.
			fromSearch = b.getBoolean("fromSearch");
			if (fromSearch) {
				highlightedAllianceName = b.getString("p_name");
			}

			// Coming from the players tab resets to the player's own alliance and loads the
			// default page without a name.
			if (b.containsKey("from_tab_players")) {
				highlightedAllianceName = App.allianceName;
				resetValues();
				b.clear();
				CMD1113.doLoad(this, null, null);
				return;
			}
			b.clear();
		}
		// Priority: the selected alliance first, then a null name for the own alliance, then the
		// highlighted name.
		if (selectedAllianceName != null) {
			CMD1113.doLoad(this, null, selectedAllianceName);
		} else if (App.allianceName.equals(highlightedAllianceName)) {
			CMD1113.doLoad(this, null, null);
		} else {
			CMD1113.doLoad(this, null, highlightedAllianceName);
		}
	}

	@Override
	protected void doPaging() {
		resetValues();
		CMD1113.goToPage(this, startPos);
	}

	@Override
	protected String getUid() {
		return "1113";
	}

	@Override
	protected void doClose() {
		// Nulling the highlight lets the next update reset it to the player's own alliance.
		highlightedAllianceName = null;
		resetValues();
		super.doClose();
	}

	@Override
	public void onDestroy() {
		highlightedAllianceName = null;
		resetValues();
		super.onDestroy();
	}

	@Override
	void searchSelected() {
		resetValues();
		Bundle b = new Bundle();
		b.putInt("p_callback", 1113);
		b.putString("p_callback_name", "p_name");
		App.navigate(Integer.valueOf(1116), b);
	}

	@Override
	void showMyRanking() {
		resetValues();
		highlightedAllianceName = App.allianceName;
		CMD1113.doLoad(this, null, null);
	}

	@Override
	protected int getRankingNotAvailableMsgId() {
		return R.string.scr1113_no_ranked_alliances_message;
	}

	@Override
	void showPlayerNotRankedMessage() {
		// The dialog is shown only to players who belong to an alliance.
		if (App.hasAlliance()) {
			String str = getRealString(R.string.scr_1109_no_ranked_yet_alliance_msg);
			Bundle b = new Bundle();
			b.putString("infodialogdescstr", str);
			App.navigateToNestedDialog(5001, b);
		}
	}

	@Override
	void resetValues() {
		selectedAllianceName = null;
		playerItemPosition = -1;
	}
}
