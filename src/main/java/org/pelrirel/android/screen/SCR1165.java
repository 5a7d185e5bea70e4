/*
 * Shows the time of the next council from MDL1165 and lets the user move it forward by a chosen
 * number of hours. Tapping the hours field opens a picker through App.navigate with the list of
 * hours. The choice comes back in onDialogClosed, which stores it and shows it in the field. The
 * move-forward button sends the stored hour through CMD1165.moveCouncilForward, but only after an
 * hour has been picked.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1165;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1165;
import org.pelrirel.android.utils.LogUtils;

public class SCR1165 extends SimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1165");
    private TextView timeValue;
    private Button btnMoveForward;
    private TextView timeLeftCouncil;
    /**
     * Picker choices from 1 to 23. onDialogClosed indexes this list, so the dialog's resultIndex
     * is a position in it.
     */
    private ArrayList<String> hours = new ArrayList<>(Arrays.asList("1", "2", "3", "4",
            "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17",
            "18", "19", "20", "21", "22", "23"));
    /**
     * Empty until an hour is picked, and the move-forward button does nothing while it is empty.
     */
    private String selectedHour = "";

    public SCR1165() {
        title = R.string.scr1165_title;
        mMainLayout = R.layout.scr1165_main;
        model = new MDL1165();
    }

    @Override
    protected void prepareScreen() {
        timeValue = (TextView) mMainView.findViewById(R.id.scr1165_time_value);
        btnMoveForward = (Button) mMainView.findViewById(R.id.scr1165_btn_move_forward);
        timeLeftCouncil = (TextView) mMainView.findViewById(R.id.scr1165_hours_input);
        timeLeftCouncil.setOnClickListener(mClickListener);
        btnMoveForward.setOnClickListener(mClickListener);
    }

    @Override
    protected void onLoad() {
        CMD1165.doLoad(this);
    }

    @Override
    public void update() {
        MDL1165 mdl =
                (MDL1165) model;
        // Only the next council time comes from the model. The picked hour is kept on this screen.
        timeValue.setText(mdl.timeOfNextCouncil);
    }

    @Override
    protected void dispatchClick(int viewId) {
        switch (viewId) {
            case R.id.scr1165_hours_input:
                onInputHoursClick();
                break;
            case R.id.scr1165_btn_move_forward:
                if (!selectedHour.equals("")) {
                    CMD1165.moveCouncilForward(this, selectedHour);
                }
                break;
        }
    }

    private void onInputHoursClick() {
        // Hands the hours list to the picker. The choice arrives later through onDialogClosed, not
        // as a return value.
        App.navigate(2500, PickerDialog.createArgumentsBundle(
                getRealString(R.string.scr1165_move_council_of_principals),
                getRealString(R.string.scr1165_hours_forward),
                getRealString(R.string.scr1165_set),
                hours));
    }

    @Override
    public void onDialogClosed(Bundle result) {
        if (result != null) {
            String dialogName = result.getString("dialog_name");
            if (dialogName != null) {
                if (dialogName.equals("pickerDialog")) {
                    // Maps an index to its label; for example, resultIndex 0 gives "1" and 22
                    // gives "23".
                    selectedHour = hours.get(result.getInt("resultIndex"));
                    setHours();
                }
            }
        }
    }

    private void setHours() {
        timeLeftCouncil.setText(selectedHour);
    }

    @Override
    protected String getUid() {
        return "1165";
    }
}
