/*
 * Lets the new player pick one of two races and then opens the village. The two details views show
 * an InfoDialog with the race name and description. The two race buttons call setRace, which sends
 * CMD1010 and marks the request as pending. When update runs, a registration error is shown and
 * the pending mark is dropped; otherwise a pending choice starts VillageActivity and finishes the
 * current activity.
 */
package org.pelrirel.android.screen;

import android.content.Intent;
import android.view.View;

import org.pelrirel.android.R;
import org.pelrirel.android.VillageActivity;
import org.pelrirel.android.command.CMD1010;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1010;
import org.pelrirel.android.utils.LogUtils;

public class SCR1010 extends SimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1010");

    // set when the user picks a race, so that update() opens the village
    // only after that request
    private boolean cmdRace;

    public SCR1010() {
        super();
        this.title = R.string.scr1010_title;

        this.mMainLayout = R.layout.screen_layout_1010;

        this.model = new MDL1010();
    }

    @Override
    protected void prepareScreen() {

        hideCloseButton();

        // Each details view has its own listener, so these clicks never reach dispatchClick.
        mMainView.findViewById(R.id.scr1010_details_imperian).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InfoDialog dialog = InfoDialog.newInstance(R.drawable.img_info,
                                getRealString(R.string.io_register_str_empire),
                                R.string.io_register_str_races_info_1);

                        dialog.show(getFragmentManager(), "infoDialog");
                    }
                });

        mMainView.findViewById(R.id.scr1010_details_nomad).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InfoDialog dialog = InfoDialog.newInstance(R.drawable.img_info,
                                getRealString(R.string.io_register_str_nomads),
                                R.string.io_register_str_races_info_2);
                        dialog.show(getFragmentManager(), "infoDialog");
                    }
                });

        mMainView.findViewById(R.id.scr1010_btn_race_imperian).setOnClickListener(mClickListener);

        mMainView.findViewById(R.id.scr1010_btn_race_nomad).setOnClickListener(mClickListener);
    }

    @Override
    protected void onLoad() {
    }

    @Override
    public void update() {
        MDL1010 mdl = (MDL1010) model;
        // The error branch is checked first, so an error reported while a choice is pending shows
        // the message instead of opening the village.
        if (mdl.errorRegister) {
            showNegativeFeedback(mdl.errorMsg);
            cmdRace = false;
        } else if (cmdRace) {
            // The flag is cleared before the activity starts, so a later update does not launch
            // the village again.
            cmdRace = false;
            Intent intent = new Intent(getActivity(), VillageActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Sends the race id as a decimal string; for example, the nomad button's 2 becomes "2".
     */
    public void setRace(int raceId) {
        cmdRace = true;
        CMD1010.chooseRace(this, Integer.toString(raceId));
    }

    @Override
    protected void dispatchClick(int v) {
        switch (v) {
            case R.id.scr1010_btn_race_imperian:
                setRace(1);
                break;
            case R.id.scr1010_btn_race_nomad:
                setRace(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected String getUid() {
        return "1010";
    }

}
