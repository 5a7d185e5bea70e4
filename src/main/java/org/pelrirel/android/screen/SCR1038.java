package org.pelrirel.android.screen;

import android.widget.EditText;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1038;
import org.pelrirel.android.utils.LogUtils;

/**
 * Shows a form with X and Y fields and three buttons. Each button reads both fields and shows
 * their text, joined by a space, as positive feedback.
 */
public class SCR1038 extends SimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1038");

    public SCR1038() {
        title = R.string.scr1038_title;
        mMainLayout = R.layout.scr1038_main;
        model = new MDL1038();
    }

    @Override
    protected void prepareScreen() {
        mMainView.findViewById(R.id.scr1038_btn_1).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1038_btn_2).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1038_btn_3).setOnClickListener(mClickListener);
    }

    @Override
    protected void onLoad() {
    }

    @Override
    public void update() {
    }

    @Override
    protected void dispatchClick(int clickedViewId) {
    	// Both fields are read on every click, so the feedback uses the text as it is at that
    	// moment.
    	EditText msgX = (EditText) mMainView.findViewById(R.id.txtX);
    	EditText msgY = (EditText) mMainView.findViewById(R.id.txtY);
    	switch (clickedViewId) {
		case R.id.scr1038_btn_1:
			// The three buttons give the same result: X "12" and Y "40" show "12 40", and empty
			// fields show a single space.
			showPositiveFeedback(msgX.getText().toString() + " " + msgY.getText().toString());
			break;
		case R.id.scr1038_btn_2:
			showPositiveFeedback(msgX.getText().toString() + " " + msgY.getText().toString());
			break;
		case R.id.scr1038_btn_3:
			showPositiveFeedback(msgX.getText().toString() + " " + msgY.getText().toString());
			break;
		default:
			break;
		}
    }

    @Override
    protected String getUid() {
        // The returned id is the number in this class's name.
        return "1038";
    }
}
