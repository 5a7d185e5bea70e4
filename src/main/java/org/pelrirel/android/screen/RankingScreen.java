/*
 * Renders a paged two-table ranking and keeps both pages in step. drawScreenContent creates a
 * ViewPager, and subclasses supply its adapter through setAdapter and fill items, table1 and
 * table2. update rebuilds both tables in a fixed order: an optional previous link, the subclass
 * rows, an optional next link, then a deferred scroll and a rebuilt footer. startPos,
 * hideViewMore, isMyPlayerRanked and playerItemPosition are shared state: subclasses set them
 * before update, and the click handlers change startPos before calling doPaging. scrollListener
 * mirrors vertical scrolling between the two scroll views so both pages show the same rows.
 */
package org.pelrirel.android.screen;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.view.ObservableScrollView;
import org.pelrirel.android.view.ScrollViewListener;

public abstract class RankingScreen extends Screen implements OnClickListener {

    public static final String P_NAME = "p_name";

    protected List<ModelItem> items;
    /**
     * Each table sits on its own pager page, and every row added to one gets a matching row in the
     * other, so child indexes line up across pages.
     */
    protected TableLayout table1;
    protected TableLayout table2;
    protected LayoutInflater inflater;
    private ViewPager pager;

    protected TableRow tableHeader1;
    protected TableRow tableHeader2;

    private ImageView page1Indicator;
    private ImageView page2Indicator;

    /**
     * Current page of results; the top button sets it to 1, the next link raises it, and the
     * previous link appears only while it is above 1.
     */
    protected int startPos = 0;

    /**
     * Controls both the one-time not-ranked message and whether the footer's my-rank button is
     * visible and clickable.
     */
    protected boolean isMyPlayerRanked;
    /**
     * One-shot flag: update clears it after the first non-empty render, so the not-ranked message
     * shows at most once per screen instance.
     */
    protected boolean showNoRankedMsg = true;
    protected boolean hideViewMore;
    protected boolean fromSearch;

    /**
     * Child index within table1 to centre on after the next update; -1 means scroll both views to
     * the top.
     */
    protected int playerItemPosition = -1;

    protected ObservableScrollView scrollView1;
    protected ObservableScrollView scrollView2;

    /**
     * Copies one scroll view's position onto the other, so swiping between pages keeps the same
     * rows in view.
     */
    protected ScrollViewListener scrollListener = new ScrollViewListener() {

        @Override
        public void onScrollChanged(ObservableScrollView sv, int x, int y, int oldx, int oldy) {
            if (sv != null) {
                if (sv.equals(scrollView1)) {
                    scrollView2.scrollTo(x, y);
                } else if (sv.equals(scrollView2)) {
                    scrollView1.scrollTo(x, y);
                }
            }
        }

    };

    abstract void doLoad();

    abstract int getRankingNotAvailableMsgId();

    abstract void showMyRanking();

    /**
     * Called by update after the tables are cleared; expected to add matching rows to table1 and
     * table2.
     */
    abstract void addItems();

    /**
     * Called after startPos has been changed by a link or the top button; expected to load that
     * page and trigger update.
     */
    abstract void doPaging();

    abstract void searchSelected();

    /**
     * Called at the end of every non-empty update, after rows, links, scroll and footer are in
     * place.
     */
    abstract void resetValues();

    abstract void showPlayerNotRankedMessage();

    @Override
    public void update() {
        // With no items, only the message dialog appears; the tables and footer from any earlier
        // render stay untouched.
        if (items.isEmpty()) {
            showNoRankingsYetMessage(getRankingNotAvailableMsgId());
        } else {
            inflater = getLayoutInflater();
            table1.removeAllViews();
            table2.removeAllViews();
            // The previous link must come before the items, so it becomes row 0 and shifts every
            // item's child index by one when present.
            addViewPreviousItemsLink();
            addItems();
            if (showNoRankedMsg) {
                if (!isMyPlayerRanked) {
                    showPlayerNotRankedMessage();
                }
                showNoRankedMsg = false;
            }
            if (!hideViewMore) {
                addViewNextItemsLink();
            }

            // Scrolling is posted to run after layout, so it still sees the rows added above even
            // though the footer is built afterwards.
            scrollTo(playerItemPosition);
            addFooter();

            resetValues();
            super.update();
        }
    }

    /**
     * The pager is built in code and has no adapter yet; setAdapter must run after this method, or
     * pager is still null.
     */
    @Override
    protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rankingContent = inflater.inflate(R.layout.screen_layout_1109, container);

        ViewGroup innerContainer = (ViewGroup) rankingContent.findViewById(R.id.inner_screen_content);

        pager = new ViewPager(getActivity());

        innerContainer.addView(pager);
        pager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                changePageIndicatior(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    protected void setAdapter(PagerAdapter pagerAdapter) {
        pager.setAdapter(pagerAdapter);
    }

    /**
     * Assumes two pages: page 0 fills the first indicator, and any other page fills the second.
     */
    private void changePageIndicatior(int page) {
        if (page == 0) {
            page1Indicator.setImageResource(R.drawable.pager_indicator_full);
            page2Indicator.setImageResource(R.drawable.pager_indicator_empty);
        } else {
            page1Indicator.setImageResource(R.drawable.pager_indicator_empty);
            page2Indicator.setImageResource(R.drawable.pager_indicator_full);
        }
    }

    /**
     * The footer is rebuilt on every update, so the indicator references are looked up again and
     * synced to the pager's current page.
     */
    private void addFooter() {
        mFooter.removeAllViews();
        View footer = getLayoutInflater().inflate(R.layout.scr1109_footer, mFooter);
        showActionBar();
        page1Indicator = (ImageView) mFooter.findViewById(R.id.indicator_page1);
        page2Indicator = (ImageView) mFooter.findViewById(R.id.indicator_page2);
        changePageIndicatior(pager.getCurrentItem());
        footer.findViewById(R.id.button_top).setOnClickListener(this);
        footer.findViewById(R.id.button_search).setOnClickListener(this);
        Button myRankButton = (Button) footer.findViewById(R.id.button_my_rank);
        if (isMyPlayerRanked) {
            myRankButton.setVisibility(View.VISIBLE);
            myRankButton.setOnClickListener(this);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the other footer buttons
            // stay in place.
            myRankButton.setVisibility(View.INVISIBLE);
        }
    }

    private void addViewNextItemsLink() {
        // A single listener is shared by the links in both tables, so tapping on either page
        // advances one page.
        OnClickListener listener = new OnClickListener() {
            public void onClick(View v) {
                startPos++;
                doPaging();
            }
        };
        TableRow viewNextItems = (TableRow) inflater.inflate(R.layout.scr1109_listitem_view_more, table1, false);
        viewNextItems.setOnClickListener(listener);
        table1.addView(viewNextItems);
        TableRow viewNextItems2 = (TableRow) inflater.inflate(R.layout.scr1109_listitem_view_more, table2, false);
        viewNextItems2.setOnClickListener(listener);
        table2.addView(viewNextItems2);
    }

    /**
     * Uses the same view-more row layout as the next link; only the listener differs, and it moves
     * back one page.
     */
    private void addViewPreviousItemsLink() {
        if (startPos > 1) {
            OnClickListener listener = new OnClickListener() {
                public void onClick(View v) {
                    startPos--;
                    doPaging();
                }
            };
            TableRow viewNextItems = (TableRow) inflater.inflate(R.layout.scr1109_listitem_view_more, table1, false);
            viewNextItems.setOnClickListener(listener);
            table1.addView(viewNextItems);
            TableRow viewNextItems2 = (TableRow) inflater.inflate(R.layout.scr1109_listitem_view_more, table2, false);
            viewNextItems2.setOnClickListener(listener);
            table2.addView(viewNextItems2);
        }
    }

    /**
     * Opens nested dialog 5001 with the resolved message text passed under "infodialogdescstr".
     */
    protected void showNoRankingsYetMessage(int messageId) {
        Bundle arguments = new Bundle();
        arguments.putString("infodialogdescstr", getRealString(messageId));
        App.navigateToNestedDialog(5001, arguments);
    }

    protected void prapareTableRow(LayoutInflater inflater, ViewGroup table, OnClickListener rowClickListener,
            ModelItem line, String col1Text, String col2Text, String col3Text, String col4Text, String raceProperty) {
        // Inflating with attachToRoot false lets the row get its tag and listener before it is
        // added to the table.
        TableRow tableRow = (TableRow) inflater.inflate(R.layout.list_view_item_rankings_table_row, table, false);
        fillRow(tableRow, col1Text, col2Text, col3Text, col4Text, raceProperty);
        // The row's tag carries its model item, so a shared click listener can tell which entry
        // was tapped.
        tableRow.setTag(line);
        tableRow.setOnClickListener(rowClickListener);
        table.addView(tableRow);
    }

    protected void prapareHighlightedTableRow(LayoutInflater inflater, ViewGroup table, OnClickListener rowClickListener,
            ModelItem line, String col1Text, String col2Text, String col3Text, String col4Text,
            String raceProperty) {
        TableRow tableRow = (TableRow) inflater.inflate(R.layout.list_view_item_rankings_table_row, table, false);
        fillRow(tableRow, col1Text, col2Text, col3Text, col4Text, raceProperty);
        tableRow.setTag(line);
        tableRow.setOnClickListener(rowClickListener);
        Screen.highlightView(tableRow);
        table.addView(tableRow);
    }

    /**
     * Stored only; the next update passes it to scrollTo.
     */
    protected void setScrollPosition(int position) {
        playerItemPosition = position;
    }

    protected static void fillRow(TableRow row, String col1Text, String col2Text, String col3Text, String col4Text,
            String raceIconId) {
        ((TextView) row.findViewById(R.id.col1)).setText(col1Text);
        ((TextView) row.findViewById(R.id.col2)).setText(col2Text);
        ((TextView) row.findViewById(R.id.col3)).setText(col3Text);
        ((TextView) row.findViewById(R.id.col4)).setText(col4Text);
        // A non-null race value must be a decimal integer for parseInt, otherwise
        // NumberFormatException is thrown; null hides the whole icon layout instead.
        if (raceIconId != null) {
            ((ImageView) row.findViewById(R.id.icon_race)).setImageResource(IconUtils.getRaceIcon(Integer
                    .parseInt(raceIconId)));
        } else {
            row.findViewById(R.id.icon_race_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.button_top:
            // Jumps straight to page 1, whatever page is showing.
            startPos = 1;
            doPaging();
            break;
        case R.id.button_my_rank:
            showMyRanking();
            break;
        case R.id.button_search:
            searchSelected();
            break;
        default:
            break;
        }
    }

    /**
     * Centres the given table1 row vertically, using screen coordinates read after layout.
     * Example: row top at screen y 900, table top at 200, visible table height 600, row height 40
     * gives 900 - (200 + (300 - 20)) = 420. The integer divisions round both halves down.
     */
    protected void scrollTo(final int position) {
        scrollView1.post(new Runnable() {
            public void run() {
                int x = 0;
                int y = 0;
                if (position != -1) {
                    TableRow positionView = (TableRow) table1.getChildAt(position);
                    int[] values = new int[2];
                    positionView.getLocationOnScreen(values);
                    y = values[1];
                    int[] offset = new int[2];
                    table1.getLocationOnScreen(offset);
                    Rect r = new Rect();
                    table1.getLocalVisibleRect(r);
                    y -= offset[1] + ((r.height() / 2 - positionView.getHeight() / 2));
                }
                // Both views get the same offset, because the pages hold rows of equal height at
                // the same indexes.
                scrollView1.scrollTo(x, y);
                scrollView2.scrollTo(x, y);
            }
        });
    }

}
