package org.pelrirel.android.screen;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import org.pelrirel.android.utils.StringUtils;

/**
 * List screen that loads the next page when the list is scrolled to the bottom, or when a loaded
 * page does not fill the list.
 */
public abstract class PageableListScreen<T> extends ListScreenEx<T> {

	private int nextPage;
	protected int currentPage = 1;
	private boolean hasNextPage = false;

	protected void onBottomReached() {
		loadNextPage();
	}

	@Override
	protected void drawScreenContent(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.drawScreenContent(inflater, container, savedInstanceState);
		mListView.setOnScrollListener(this.mainListScrollListener);
	}

	protected void updateNextPage(String next) {
		// Null, empty or "0" means there is no further page; for example, "3" sets nextPage to 3.
		// Integer.parseInt throws on non-numeric text.
		if (!StringUtils.isNull(next) && !"0".equals(next)) {
			this.nextPage = Integer.parseInt(next);
		} else {
			this.nextPage = 0;
		}
		this.hasNextPage = this.nextPage != 0 ? true : false;
	}

	@Override
	protected void onLoad() {
		// After paging, currentPage holds the last page loaded, so this reloads that page rather
		// than page 1.
		this.onLoad(String.valueOf(currentPage));
	}

	protected abstract void onLoad(String page);

	private AbsListView.OnScrollListener mainListScrollListener = new AbsListView.OnScrollListener() {
		private int state;

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if (totalItemCount != 0) {
				// This fires only while a scroll is in progress and the last child's bottom meets
				// the list's height, so plain layout passes never trigger it.
				if (state != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (firstVisibleItem + visibleItemCount == totalItemCount) {
						View lastItemView = view.getChildAt(view
								.getChildCount() - 1);
						if (lastItemView.getBottom() == view.getHeight()) {
							onBottomReached();
						}
					}
				}
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			this.state = scrollState;
		}
	};

	private void loadNextPage() {
		if (this.hasNextPage) {
			// hasNextPage is cleared here and set again by updateNextPage when the new
			// response is handled.
			this.hasNextPage = false;
			this.currentPage = this.nextPage;
			this.onLoad(String.valueOf(this.nextPage));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCmdSuccess(String uid, String action, String content) {
		super.onCmdSuccess(uid, action, content);
		// Register an onGlobalLayoutListener to allow the listview inner
		// container to be drawn so we can actually calc. the available space
		final ViewTreeObserver viewTreeObserver = mListView
				.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// The listener removes itself first so it runs once per successful command.
				// removeOnGlobalLayoutListener needs API 16; older versions use the deprecated
				// name.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					viewTreeObserver.removeOnGlobalLayoutListener(this);
				} else {
					viewTreeObserver.removeGlobalOnLayoutListener(this);
				}

				if (hasNextPage) {
					// If there is still another page of this list
					int firstVisiblePosition = mListView
							.getFirstVisiblePosition();
					// If we scrolled to top
					if (firstVisiblePosition == 0) {
						if (mListView.getChildCount() > 0) {
							View firstItemView = mListView.getChildAt(0);
							int firstItemViewTop = firstItemView.getTop();
							// Top of first item view is at 0 if all available
							// space is filled with list items.
							if (firstItemViewTop == 0) {
								View lastItemView = mListView
										.getChildAt(mListView.getChildCount() - 1);
								int lastItemViewBottom = lastItemView
										.getBottom();
								// Space available between two views.
								int availableSpaceBetween = lastItemViewBottom
										+ firstItemViewTop;
								int listViewHeight = mListView.getHeight();
								// The first item's top is 0 here, so the sum is just the last
								// item's bottom. For example, a bottom of 600 in an 800-high list
								// leaves room, so the next page loads.
								if (listViewHeight > availableSpaceBetween) {
									// More space available. Load next page.
									loadNextPage();
								}
							}
						} else {
							// Not filled space in list. Load next page.
							loadNextPage();
						}
					}
				}
			}
		});
	}
}
