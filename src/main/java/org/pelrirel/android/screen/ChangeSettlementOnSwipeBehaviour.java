/*
 * When App reports more than one current settlement, this replaces the screen's content with a
 * three-page ViewPager. Page 1 is the original content, and pages 0 and 2 are swipe prompts for
 * the previous and next settlement. While the user drags, onPageScrolled switches the visible
 * prompt between an arrow state and a circle state at the halfway point. Settling on a side page
 * starts a task that sleeps VIEW_SWITCH_DELAY ms off the UI thread, then asks the listener for the
 * previous or next settlement. The task then snaps back to page 1 and resets both prompts.
 * disableSwipeForViews stops paging for touches that start over chosen views.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class ChangeSettlementOnSwipeBehaviour implements ScreenBehaviour,
        ViewPager.OnPageChangeListener {
    public static final String TAG = LogUtils
            .makeLogTag("ChangeSettlementOnSwipeBehaviour ");
    /**
     * Tags stored on the prompt image views to record their state: ARROW while the swipe has not
     * gone far enough, CIRCLE once it has.
     */
    private static final String ARROW = "arrow";
    private static final String CIRCLE = "circle";
    public static final String PAGE_CENTER = "center";

    protected ImageView mLeftMessageImageView;
    protected ImageView mRightMessageImageView;
    protected TextView mLeftMessageTextView;
    protected TextView mRightMessageTextView;
    protected Context mCtx;
    protected Screen mScreen;
    protected LayoutInflater mInflater;
    public PagerAdapter mPagerAdapter;
    public CustomViewPager mPager;
    protected OnProvinceChangeRequestListener mListener;
    /**
     * Milliseconds the switch tasks sleep in the background before calling the listener.
     */
    public static final int VIEW_SWITCH_DELAY = 400;
	private ViewGroup mSwipeAreaOriginalContent;

    @Override
    public void doApplyBeforeDrawScreenContent(Screen screen,
            ViewGroup contentFrame) {
        // With one settlement or fewer, nothing is changed and no pager is created, so mPager
        // stays null.
        if (App.getCurrentSettlements().size() > 1) {
            mScreen = screen;
            mCtx = screen.getActivity().getApplicationContext();
            mInflater = screen.getActivity().getLayoutInflater();

			 // Only child 0 is moved: it is detached here and attached again as page 1 by the
			 // adapter.
			 mSwipeAreaOriginalContent = (ViewGroup)
			 contentFrame.getChildAt(0);
			 contentFrame.removeView(mSwipeAreaOriginalContent);

			mPager = new CustomViewPager(mCtx);

			mPager.setOnPageChangeListener(this);
			contentFrame.addView(mPager);
			mPagerAdapter = new PagerAdapter();
			mPager.setAdapter(mPagerAdapter);
			mPagerAdapter.notifyDataSetChanged();
			// Starts on the center page so the user can swipe either way.
			mPager.setCurrentItem(1);
        }
    }

    public void setOnProvinceChangeRequestListener(OnProvinceChangeRequestListener listener) {
        this.mListener = listener;
    }

    public void enablePaging() {
        mPager.setPagingEnabled(true);
    }

    public void disablePaging() {
        mPager.setPagingEnabled(false);
    }

    /**
     * Each page is identified by the string tag "page"+position rather than by its view.
     * isViewFromObject compares view tags with that string, and destroyItem looks the view up by
     * it.
     */
    private class PagerAdapter extends android.support.v4.view.PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String tag = "page" + position;
            ViewGroup innerView;
            if (position == 1) {
				innerView = mSwipeAreaOriginalContent;
            } else {
                innerView = new FrameLayout(mCtx);
            }
            container.addView(innerView);
            innerView.setTag(tag);

            switch (position) {
            case 0:
                mInflater.inflate(
                        R.layout.screen_layout_swipe_switch_province_left,
                        innerView);
                // These fields are reassigned each time a side page is instantiated, so they
                // always point at the latest prompt views.
                mLeftMessageTextView = (TextView) innerView
                        .findViewById(R.id.swipe_text_view);
                mLeftMessageImageView = (ImageView) innerView
                        .findViewById(R.id.swipe_icon);
                resetLeftArrowState();
                break;
            case 2:
                mInflater.inflate(
                        R.layout.screen_layout_swipe_switch_province_right,
                        innerView);
                mRightMessageTextView = (TextView) innerView
                        .findViewById(R.id.swipe_text_view);
                mRightMessageImageView = (ImageView) innerView
                        .findViewById(R.id.swipe_icon);
                resetRightArrowState();
                break;
            default:
                break;
            }
            return tag;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = container.findViewWithTag(object);
            container.removeView(v);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A null view, object or tag counts as no match rather than throwing.
            return view != null && object != null && view.getTag() != null ?
            		view.getTag().equals(object) : false;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * The text is the "more" string followed by the previous settlement's name, which is read from
     * App each time.
     */
    protected void resetLeftArrowState() {
        mLeftMessageImageView.setTag(ARROW);
        mLeftMessageImageView.setImageResource(R.drawable.img_swipe_left_arr);
        mLeftMessageTextView
                .setText(mScreen.getRealString(R.string.ui_swipe_more) + " "
                        + App.getPreviousSettlementName());
    }

    /**
     * The "enough" state uses the reload image and the CIRCLE tag, which onPageScrolled checks to
     * undo it.
     */
    protected void setLeftArrowStateEnough() {
        mLeftMessageImageView.setTag(CIRCLE);
        mLeftMessageImageView.setImageResource(R.drawable.img_swipe_reload_arr);
        mLeftMessageTextView.setText(mScreen
                .getRealString(R.string.ui_swipe_enough) + " "
                + App.getPreviousSettlementName());
    }

    protected void resetRightArrowState() {
        mRightMessageImageView.setTag(ARROW);
        mRightMessageImageView.setImageResource(R.drawable.img_swipe_right_arr);
        mRightMessageTextView
                .setText(mScreen.getRealString(R.string.ui_swipe_more) + " "
                        + App.getNextSettlementName());
    }

    protected void setRightArrowStateEnough() {
        mRightMessageImageView.setTag(CIRCLE);
        mRightMessageImageView
                .setImageResource(R.drawable.img_swipe_reload_arr);
        mRightMessageTextView.setText(mScreen
                .getRealString(R.string.ui_swipe_enough) + " "
                + App.getNextSettlementName());
    }

    public static interface OnProvinceChangeRequestListener {
        void onProvinceRequestNext();

        void onProvinceRequestPrevious();
    }

    /**
     * While disabled, both touch methods return false, so the pager neither scrolls nor takes
     * touches away from its children.
     */
    private class CustomViewPager extends ViewPager {
        private boolean enabled;

        public CustomViewPager(Context context) {
            super(context);
            this.enabled = true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (enabled) {
                return super.onTouchEvent(event);
            }

            return false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (enabled) {
                return super.onInterceptTouchEvent(event);
            }

            return false;
        }

        public void setPagingEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Sizes are measured once, at call time, so the views should already be laid out. For each
     * view the hit band runs from its screen top minus (padding top + top margin) to its screen
     * top plus (height + padding bottom + bottom margin). For example, with the view top at y 500,
     * padding top 10, no margins, height 80 and padding bottom 5, the band is (490, 585).
     */
    public void disableSwipeForViews(final View[] views) {
        final float viewsPddingTop[] = new float[views.length];
        final float viewsPaddingBottom[] = new float[views.length];
        for (int i = 0; i < views.length; i++) {
            int marginTop = 0;
            int marginBottom = 0;
            ViewGroup.LayoutParams layoutParams = views[i].getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginTop = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
            }
            viewsPddingTop[i] = views[i].getPaddingTop() + marginTop;
            viewsPaddingBottom[i] = views[i].getHeight()
                    + views[i].getPaddingBottom() + marginBottom;
        }

        mPager.setOnTouchListener(new View.OnTouchListener() {
            // Records whether this listener turned paging off, so it only turns back on what it
            // turned off itself.
            boolean pagingDisabled = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    boolean shouldEnable = true;
                    for (int i = 0; i < views.length; i++) {
                        View view = views[i];
                        // Disabled views are skipped, so touches over them can still page.
                        if (view.isEnabled()) {
                            int pagerLocation[] = new int[2];
                            mPager.getLocationOnScreen(pagerLocation);

                            int viewLocation[] = new int[2];
                            view.getLocationOnScreen(viewLocation);

                            double bottom = (double) (viewLocation[1] - viewsPddingTop[i]);
                            double top = (double) (viewLocation[1] + viewsPaddingBottom[i]);
                            // The event's Y is relative to the pager and is shifted by the pager's
                            // screen top. For example, a pager at 100 and getY 420 give 520, which
                            // falls inside the band (490, 585).
                            double point = (double) (event.getY() + pagerLocation[1]);
                            if (point > bottom && point < top) {
                                disablePaging();
                                shouldEnable = false;
                                pagingDisabled = true;
                            }
                        }
                    }
                    // A down outside every band turns paging back on, but only if this listener
                    // had turned it off.
                    if (shouldEnable && pagingDisabled) {
                        enablePaging();
                        pagingDisabled = false;
                    }
                } else if (pagingDisabled && action == MotionEvent.ACTION_UP) {
                    // re-enable paging once the touch is released
                    enablePaging();
                    pagingDisabled = false;
                }
                // Returning false leaves the event to the pager's own handling.
                return false;
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        float MIDDLE_THRESHOLD = 0.5f;

        // position is the page on the left of the drag. From page 1 toward 2 the offset rises from
        // 0, so it is inverted, and a low value means the side page is mostly showing. For
        // example, position 1 with offset 0.7 gives 0.3, which sets the right prompt to enough;
        // position 0 with offset 0.3 gives 0.3, which sets the left prompt to enough.
        float positionScaled = position == 1 ? 1 - positionOffset
                : positionOffset;

        if (positionScaled < MIDDLE_THRESHOLD) {
            // Checking the tag first means each state change happens only once, not on every
            // scroll frame.
            if (position == 0 && mLeftMessageImageView.getTag().equals(ARROW)) {
                setLeftArrowStateEnough();
            } else if (position == 1
                    && mRightMessageImageView.getTag().equals(ARROW)) {
                setRightArrowStateEnough();
            }
        } else {
            if (position == 0
                    && mLeftMessageImageView.getTag().equals(CIRCLE)) {
                resetLeftArrowState();
            } else if (position == 1
                    && mRightMessageImageView.getTag().equals(CIRCLE)) {
                resetRightArrowState();
            }
        }
    }

    @Override
    public void onPageSelected(int page) {
        // Selecting page 1 starts no task, which includes the snap-back made by the tasks below.
        if (page == 0) {
            new DoPreviousTask().execute();
        } else if (page == 2) {
            new DoNextTask().execute();
        }
    }

    private class DoPreviousTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // The sleep runs on the AsyncTask worker thread, and onPostExecute runs on the UI
            // thread, where the pager may be changed.
            SystemClock.sleep(VIEW_SWITCH_DELAY);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (mListener != null) {
                mListener.onProvinceRequestPrevious();
            }

            // Returns to the center without animation. Both prompts are then reset, which reads
            // the neighbor names from App again after the listener has run.
            mPager.setCurrentItem(1, false);
            resetLeftArrowState();
            resetRightArrowState();
        }
    }

    private class DoNextTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            SystemClock.sleep(VIEW_SWITCH_DELAY);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (mListener != null) {
                mListener.onProvinceRequestNext();
            }
            // Same snap-back and reset as DoPreviousTask, after the next-settlement request.
            mPager.setCurrentItem(1, false);
            resetLeftArrowState();
            resetRightArrowState();
        }
    }
}
