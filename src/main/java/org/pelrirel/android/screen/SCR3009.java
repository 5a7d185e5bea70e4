/*
 * Test screen that shows a counter, starting at 10, in its title and in one text view, and moves
 * it by one on each swipe. The constructor installs a swipe behaviour with this screen as its
 * listener. Each next or previous request changes the count and redraws through update, which
 * needs the view created in drawScreenContent.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public class SCR3009 extends Screen implements ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {
    int count = 10;
    TextView mTextView;
    ViewGroup mCenterView;
    private ChangeSettlementOnSwipeBehaviour mSwipeBehaviour = new ChangeSettlementOnSwipeBehaviour();

    public SCR3009() {
	mSwipeBehaviour.setOnProvinceChangeRequestListener(this);
	setBehaviour(mSwipeBehaviour);
    }

    @Override
    protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	mTextView = new TextView(getActivity());
	container.addView(mTextView);
	update();
    }

    @Override
    public void update() {
	setScreenTitle(getRealString(title) + " [" + count + "]");
	mTextView.setText("test " + count);
    }

    @Override
    public void onProvinceRequestNext() {
	count ++;
	update();
    }

    @Override
    public void onProvinceRequestPrevious() {
	count --;
	update();
    }

    @Override
    protected String getUid() {
	return "3009";
    }

}
