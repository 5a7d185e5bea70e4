/*
 * Simple screen that loads a page into its WebView and sets its title, both taken from the
 * arguments under WEB_VIEW_URL and SCREEN_TITLE.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.webkit.WebView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class SCR1516 extends SimpleScreen {

	public static final String WEB_VIEW_URL = "web_view_url";
	public static final String SCREEN_TITLE = "screen_title";

	public SCR1516() {
		mMainLayout = R.layout.scr1516_main;
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();

		// Without arguments, no page is loaded and no title is set here.
		if (args != null) {
			String url = args.getString(WEB_VIEW_URL);
			WebView webView = (WebView) mScreenRootView
					.findViewById(R.id.webview);
			// The argument is a path after App.BASE_URL, so "help" loads BASE_URL + "help". A
			// missing key concatenates as "null".
			webView.loadUrl(App.BASE_URL + url);

			String screenTitle = args.getString(SCREEN_TITLE);
			setScreenTitle(screenTitle);
		}
	}

	@Override
	public void update() {

	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected void dispatchClick(int viewId) {

	}

}
