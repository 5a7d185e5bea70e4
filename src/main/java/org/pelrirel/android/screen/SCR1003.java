/*
 * Lets a player leave vacation mode for one realm. onLoad requests the realm's vacation state, and
 * update shows either a stop button with an expired message or a not-expired message with the
 * expiry time. A click on the button sends the stop request, and while it is pending
 * stoppingVacationMode freezes the view. On success the village activity replaces this one; on
 * failure the flag is cleared so later updates redraw.
 */
package org.pelrirel.android.screen;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.VillageActivity;
import org.pelrirel.android.command.CMD1003;
import org.pelrirel.android.model.MDL1003;
import org.pelrirel.android.utils.LogUtils;

public class SCR1003 extends SimpleDialogScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1003");
    /**
     * Argument key for the realm id. The realm list screen puts an int under the same "realm_id"
     * key text when it navigates to 1003.
     */
    public static final String REALM_ID = "realm_id";
    private TextView vacationTextView;
    private Button stopButton;
    private boolean canStopVacation;
    private int realmID;
    /**
     * Set while the stop request is pending, so updates leave the view as it is.
     */
    private boolean stoppingVacationMode = false;

    public SCR1003() {
        model = new MDL1003();
        title = R.string.str_vacation_mode;
        mMainLayout = R.layout.scr1003_main;
    }

    @Override
    protected void prepareScreen() {
        initRealmID();
        stopButton = (Button) mMainView.findViewById(R.id.stop_vacation_btn);
        vacationTextView = (TextView) mMainView.findViewById(R.id.vacation_mode_msg);
    }

    private void initRealmID() {
        // Bundle.getInt returns 0 when the key is absent, so a missing argument leads to requests
        // for realm "0".
        realmID = getArguments().getInt(REALM_ID);
    }

    @Override
    public void update() {
        if (!stoppingVacationMode) {
            canStopVacation = ((MDL1003) model).canLeaveMode;
            updateStopButton();
            updateVacationText();
        }
    }

    private void updateStopButton() {
        int visibility;
        if (canStopVacation) {
            visibility = View.VISIBLE;
            stopButton.setOnClickListener(mClickListener);
        } else {
            // INVISIBLE keeps the button's space in the layout. Dropping the listener means a
            // click on the hidden button cannot send a stop request.
            visibility = View.INVISIBLE;
            stopButton.setOnClickListener(null);
        }
        stopButton.setVisibility(visibility);
    }

    private void updateVacationText() {
        String msg;
        if (canStopVacation) {
            msg = getRealString(R.string.str_login_vacation_expired);
        } else {
            String msgPrefix = getRealString(R.string.str_login_vacation_not_expired);
            String expireDate = ((MDL1003) model).date48hExpire;
            // The not-expired message is the prefix and the model's date48hExpire value joined by
            // one space.
            msg = String.format("%s %s", msgPrefix, expireDate);
        }
        vacationTextView.setText(msg);
    }

    @Override
    protected void dispatchClick(int id) {
        switch (id) {
            case R.id.stop_vacation_btn:
                stoppingVacationMode = true;
                CMD1003.doStopVacation(this, String.valueOf(realmID));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCmdSuccess(String uid, String action, String content) {
        super.onCmdSuccess(uid, action, content);

        boolean stopVacationAction = "stopVacation".equals(action);

        // Only the stopVacation action is acted on here, so load replies leave the pending flag
        // untouched.
        if (stopVacationAction && !model.hasError()) {
            Intent intent = new Intent(getActivity(), VillageActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else if (stopVacationAction) {
            stoppingVacationMode = false;
        }
    }

    @Override
    protected void onLoad() {
        CMD1003.doLoad(this, String.valueOf(realmID));
    }

    @Override
    protected String getUid() {
        return "1003";
    }

}
