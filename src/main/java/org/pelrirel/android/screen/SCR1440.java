/*
 * Shows one news item from the title, time and body strings in its arguments. createArguments
 * builds that Bundle, and prepareScreen reads the same three keys into the news views. Callers
 * therefore open this screen with a Bundle from createArguments. Loading, update and clicks do
 * nothing.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1440;
import org.pelrirel.android.utils.LogUtils;

public class SCR1440 extends SimpleScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1440");

	public SCR1440() {
		title = R.string.scr1440_title;
		mMainLayout = R.layout.list_view_item_news;
		model = new MDL1440();
	}

	/**
	 * The three keys written here must match those prepareScreen reads, or the matching view gets
	 * null text.
	 */
	public static Bundle createArguments(String title, String time, String body) {
		Bundle result = new Bundle();
		result.putString("title", title);
		result.putString("time", time);
		result.putString("body", body);
		return result;
	}

	@Override
	protected void prepareScreen() {
		// The screen must be opened with arguments, because args is used below with no null check.
		Bundle args = getArguments();
		TextView title = (TextView) mMainView.findViewById(R.id.news_title);
		title.setText(args.getString("title"));
		TextView time = (TextView) mMainView.findViewById(R.id.news_timestamp);
		time.setText(args.getString("time"));
		TextView body = (TextView) mMainView.findViewById(R.id.news_body);
		body.setText(args.getString("body"));
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
	}

	@Override
	protected void dispatchClick(int id) {
	}

	@Override
	protected String getUid() {
		return "1440";
	}
}
