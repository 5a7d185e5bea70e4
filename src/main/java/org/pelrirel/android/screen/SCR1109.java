/*
 * Shows the player ranking as two swipeable tables over the same rows: one with rank, player,
 * alliance and points, the other with rank, player, military points and honor. doLoad asks CMD1109
 * for a page, update copies the MDL1109 result into the inherited fields, and addItems fills both
 * tables row by row, scrolling to the selected or highlighted player. The two static names outlive
 * the screen instance, so a player tapped before opening their details, or a name coming from
 * search, is reused on the next load. doClose, onDestroy and resetValues clear them.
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
import org.pelrirel.android.command.CMD1109;
import org.pelrirel.android.model.MDL1109;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.StringUtils;
import org.pelrirel.android.view.ObservableScrollView;

public class SCR1109 extends RankingScreen implements View.OnClickListener {

	/**
	 * Name whose row is drawn highlighted; static, so a value set from search or by showMyRanking
	 * survives recreation of the screen. It is null after close, which update turns back into the
	 * current user.
	 */
	private static String highlightedPlayerName = App.USERNAME;
	/**
	 * Set when a row is tapped and read on the next load to fetch and scroll to that player's
	 * page; resetValues clears it.
	 */
	private static String selectedPlayerName;
	private MDL1109 mdl;

	public SCR1109() {
		title = R.string.scr1109_title;
		model = new MDL1109();
	}

	@Override
	protected void prepareScreen() {
		Bundle args = new Bundle();
		// Marks the alliance ranking as opened from this tab; doLoad here reacts to the matching
		// from_tab_alliances key.
		args.putBoolean("from_tab_players", true);

		addTab(R.string.scr1109_tab_players, 0, true);
		addTab(R.string.scr1109_tab_alliances, 1113, false, args);
		addTab(R.string.scr1109_tab_wonders, 1117, false);
	}

	@Override
	public void update() {
		mdl = (MDL1109) model;

		items = mdl.playersRanking;
		isMyPlayerRanked = mdl.isMyRankAvailable;
		hideViewMore = mdl.isLastPage;
		// currentPage must be numeric when present, since parseInt throws otherwise; with no page
		// the list starts at position 1.
		if (!StringUtils.isNull(mdl.currentPage)) {
			startPos = Integer.parseInt(mdl.currentPage);
		} else {
			startPos = 1;
		}
		if (highlightedPlayerName == null) {
			highlightedPlayerName = App.USERNAME;
		}
		// The not-ranked message concerns the current user, so it is suppressed while another
		// player's name is highlighted.
		if (!App.USERNAME.equals(highlightedPlayerName)) {
			showNoRankedMsg = false;
		}
		super.update();
	}

	@Override
	protected void addItems() {
		boolean selectedPlayerFound;
		// With no selected player the flag starts true, which skips the selected-player check for
		// every row.
		if (hasSelectedPlayer()) {
			selectedPlayerFound = false;
		} else {
			selectedPlayerFound = true;
		}
		boolean highlightedPlayerFound = false;

		for (ModelItem line : mdl.playersRanking) {

			String itemPlayerName = line.getString("player_name");
			if (!selectedPlayerFound
					&& itemPlayerName
							.equalsIgnoreCase(selectedPlayerName)) {
				selectedPlayerFound = true;
				// The child count before this row is added equals the index the new row gets, e.g.
				// two rows already present scroll to index 2. Only the first matching name counts.
				setScrollPosition(table1.getChildCount());
			}

			if (!highlightedPlayerFound
					&& itemPlayerName
							.equalsIgnoreCase(highlightedPlayerName)) {
				highlightedPlayerFound = true;
				// A selected player takes priority for the scroll position; the highlighted row
				// only sets it when nothing was selected.
				if (!hasSelectedPlayer()) {
					setScrollPosition(table1.getChildCount());
				}

				// Each ranking line produces one row in each table, keeping the two pages aligned
				// row by row.
				prapareHighlightedTableRow(inflater, table1, onRowClickListener,
						line, line.getString("player_rank"),
						itemPlayerName,
						line.getString("alliance_name"),
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_points")),
						line.getString("player_race"));

				prapareHighlightedTableRow(inflater, table2, onRowClickListener,
						line,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_rank")),
						itemPlayerName,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_military_points")),
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_honor")),
						line.getString("player_race"));
			} else {
				prapareTableRow(inflater, table1, onRowClickListener, line,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_rank")),
						itemPlayerName,
						line.getString("alliance_name"),
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_points")),
						line.getString("player_race"));

				prapareTableRow(inflater, table2, onRowClickListener, line,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_rank")),
						itemPlayerName,
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_military_points")),
						NumberUtils.formatNumberWithSpaces(line
								.getLong("player_honor")),
						line.getString("player_race"));
			}
		}
	}

	private boolean hasSelectedPlayer() {
		return selectedPlayerName != null;
	}

	@Override
	protected void drawScreenContent(LayoutInflater inflater,
	                                 ViewGroup container, Bundle savedInstanceState) {
		super.drawScreenContent(inflater, container, savedInstanceState);

		setAdapter(new PagerAdapter() {

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pages are keyed by this tag string, which is returned as the page object and
				// matched in isViewFromObject against the inflated view's tag.
				final String tag = "page" + position;
				ViewGroup innerView = (ViewGroup) getLayoutInflater().inflate(
						R.layout.screen_layout_1109_table, container, false);
				container.addView(innerView);

				innerView.setTag(tag);
				// Page 0 binds table1 and its header; any other position binds table2, and the
				// count of 2 limits that to position 1.
				if (position == 0) {

					tableHeader1 = (TableRow) innerView
							.findViewById(R.id.table_header_row);

					scrollView1 = (ObservableScrollView) innerView
							.findViewById(R.id.scroll_view);
					scrollView1.setScrollViewListener(scrollListener);

					table1 = (TableLayout) innerView
							.findViewById(R.id.table);

					((TextView) tableHeader1
							.findViewById(R.id.table_header_0))
							.setText(R.string.ui_rank_default);
					((TextView) tableHeader1.findViewById(R.id.table_header_1))
							.setText(R.string.ui_player);
					((TextView) tableHeader1.findViewById(R.id.table_header_2))
							.setText(R.string.ui_alliance);
					((TextView) tableHeader1.findViewById(R.id.table_header_3))
							.setText(R.string.ui_points);
				} else {
					tableHeader2 = (TableRow) innerView
							.findViewById(R.id.table_header_row);

					scrollView2 = (ObservableScrollView) innerView
							.findViewById(R.id.scroll_view);
					scrollView2.setScrollViewListener(scrollListener);

					table2 = (TableLayout) innerView
							.findViewById(R.id.table);

					((TextView) tableHeader2
							.findViewById(R.id.table_header_0))
							.setText(R.string.ui_rank_default);
					((TextView) tableHeader2
							.findViewById(R.id.table_header_1))
							.setText(R.string.ui_player);
					((TextView) tableHeader2
							.findViewById(R.id.table_header_2))
							.setText(R.string.io_aliances_str_user_v_points);
					((TextView) tableHeader2
							.findViewById(R.id.table_header_3))
							.setText(R.string.io_world_cup_wc_label_honor);
				}

				return tag;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// The ternary covers the whole null check, so a missing view, key or tag yields
				// false.
				return view != null && object != null
						&& view.getTag() != null ? view.getTag().equals(object)
						: false;
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
		// The load is started here, after the adapter that creates table1 and table2 has been
		// installed.
		doLoad();
	}

	private View.OnClickListener onRowClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Rows carry their player data as a string map in the view tag. The tapped name is
			// kept in the static field so that coming back reloads around that player.
			Map<String, String> playerInfo = (Map<String, String>) v.getTag();
			selectedPlayerName = playerInfo.get("player_name");
			Bundle args = new Bundle();
			args.putString("player_id",
					playerInfo.get("player_id"));
			App.navigate(1111, args);
		}
	};

	@Override
	protected void doClose() {
		// Clearing the static names makes the next opening load without a name; update then
		// highlights the current user again.
		highlightedPlayerName = null;
		resetValues();
		super.doClose();
	}

	@Override
	public void onDestroy() {
		highlightedPlayerName = null;
		resetValues();
		super.onDestroy();
	}

	@Override
	protected String getUid() {
		return "1109";
	}

	@Override
	protected void doLoad() {
		Bundle args = getArguments();
		// Arguments are cleared once read so a later reload does not apply them again.
		if (args != null && !args.isEmpty()) {
			fromSearch = args.getBoolean("fromSearch");
			if (fromSearch) {
				highlightedPlayerName = args.getString("user_name");
			}
			// Coming back from the alliances tab always returns to the current user's own ranking,
			// dropping any search result or selection.
			if (args.containsKey("from_tab_alliances")) {
				highlightedPlayerName = App.USERNAME;
				resetValues();
				args.clear();
				CMD1109.doLoad(this, null, null);
				return;
			}
			args.clear();
		}
		// Query priority: a tapped player first, then null for the current user's own page,
		// otherwise the highlighted name from search, which is itself null after close.
		if (selectedPlayerName != null) {
			CMD1109.doLoad(this, null, selectedPlayerName);
		} else if (App.USERNAME.equals(highlightedPlayerName)) {
			CMD1109.doLoad(this, null, null);
		} else {
			CMD1109.doLoad(this, null, highlightedPlayerName);
		}
	}

	@Override
	void searchSelected() {
		// The selection is dropped before leaving for the user search screen.
		resetValues();
		App.navigate(1112);
	}

	@Override
	void showMyRanking() {
		highlightedPlayerName = App.USERNAME;
		resetValues();
		CMD1109.doLoad(this, null, null);

	}

	@Override
	protected void doPaging() {
		// The selection is cleared so a page change does not scroll back to a previously tapped
		// player.
		resetValues();
		CMD1109.goToPage(this, startPos);

	}

	@Override
	protected int getRankingNotAvailableMsgId() {
		return R.string.scr1109_no_ranked_players_message;
	}

	@Override
	void showPlayerNotRankedMessage() {
		String message = getRealString(R.string.scr_1109_no_ranked_yet_player_msg);
		Bundle args = new Bundle();
		args.putString("infodialogdescstr", message);
		App.navigateToNestedDialog(5001, args);
	}

	@Override
	void resetValues() {
		selectedPlayerName = null;
		// The inherited row position is reset to -1 together with the selection.
		playerItemPosition = -1;
	}
}
