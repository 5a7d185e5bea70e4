/*
 * Builds the description tab for an alliance named by the screen arguments. It shows the
 * description, a report-abuse button that turns into plain text once the alliance is reported,
 * and, when the model grants update rights, a footer with a diplomacy button. Both buttons open
 * the picker dialog through App.navigate(2500, …). flagDlg records which picker is open, so
 * onDialogClosed knows how to read the chosen index. A report sends code "1" for the avatar or "2"
 * for the description, and diplomacy sends a standing from 1 to 5.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1308;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1308;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

@UnderConstruction
public class SCR1308 extends SimpleScreen {

    /**
     * Records which picker is pending. NO_DIALOG, the initial value, makes onDialogClosed send
     * nothing until a button has opened a picker.
     */
    private enum DIALOG {
        NO_DIALOG, REPORT, DIPLOMACY
    }

    /**
     * Codes passed to CMD1308.doReportAbuse for the aspect being reported.
     */
    private static final String REPORT_AVATAR = "1";
    private static final String REPORT_DESCRIPTION = "2";

    private static final String TAG = LogUtils.makeLogTag("SCR1308");

    private ArrayList<String> pickerOptions;
    private DIALOG flagDlg;
    private String allianceName;
    private String allianceId;
    private boolean isReported;
    private boolean haveRights;
    private boolean isAvatarReported;
    private boolean isDescriptionReported;
    private Button button;
    private TextView txtNoButton;

    public SCR1308() {
        pickerOptions = new ArrayList<String>();
        flagDlg = DIALOG.NO_DIALOG;
        allianceName = "";
        allianceId = "";

        title = R.string.scr1308_title;
        mMainLayout = R.layout.scr1308_main;
        model = new MDL1308();
    }

    @Override
    protected void prepareScreen() {
        // A missing bundle or key becomes "", so the title, the tabs and the load command never
        // receive null from here.
        Bundle b = getArguments();
        if (b != null) {

            if (b.containsKey("alliance_name")) {
                allianceName = b.getString("alliance_name");
            } else {
                allianceName = "";
            }

            if (b.containsKey("alliance_id")) {
                allianceId = b.getString("alliance_id");
            } else {
                allianceId = "";
            }

        } else {
            allianceName = "";
            allianceId = "";
        }

        setScreenTitle(allianceName);

        // Forwards the same keys to the members tab, screen 1309, which reads "alliance_name" and
        // "alliance_id".
        Bundle args = new Bundle();
        args.putString("alliance_name", allianceName);
        args.putString("alliance_id", allianceId);

        addTab(R.string.tab_members, 1309, false, args);
        addTab(R.string.tab_description, 0, true);

        button = (Button) mMainView.findViewById(R.id.scr1308_report);
        txtNoButton = (TextView) mMainView.findViewById(R.id.scr1308_txt_no_btn);

        button.setOnClickListener(mClickListener);
    }

    @Override
    protected void onLoad() {
        CMD1308.doLoad(this, allianceId);
    }

    @Override
    public void update() {
        MDL1308 mdl = (MDL1308) model;

        ((TextView) mMainView.findViewById(R.id.scr1308_description))
                .setText(mdl.description);

        haveRights = mdl.canUpdate;
        isReported = mdl.isReported;

        isAvatarReported = mdl.isAvatarReported;
        isDescriptionReported = mdl.isDescriptionReported;

        if (haveRights) {
            mFooter.removeAllViews();
            // The footer layout replaces the current footer only when the model grants update
            // rights.
            getLayoutInflater().inflate(R.layout.scr1308_footer, mFooter);

            showActionBar();
            mFooter.findViewById(R.id.scr1308_diplomacy).setOnClickListener(mClickListener);
        }

        // Once the alliance is reported, the button is swapped for the text view.
        if (isReported) {
            button.setVisibility(View.GONE);
            txtNoButton.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.VISIBLE);
            txtNoButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void dispatchClick(int eventId) {
        switch (eventId) {
        case R.id.scr1308_diplomacy:
            flagDlg = DIALOG.DIPLOMACY;
            dialogOpen();
            break;
        case R.id.scr1308_report:
            flagDlg = DIALOG.REPORT;
            dialogOpen();
            break;

        }
    }

    private void dialogOpen() {
        // The option list is rebuilt on every open, so the report picker lists only aspects not
        // yet reported and can have 0, 1 or 2 entries.
        pickerOptions.clear();

        switch (flagDlg) {
        case REPORT:
            if (!isAvatarReported) {
                pickerOptions.add(getRealString(R.string.scr1308_avatar));
            }
            if (!isDescriptionReported) {
                pickerOptions.add(getRealString(R.string.scr1308_description));
            }

            App.navigate( Integer.valueOf(2500),
                    PickerDialog.createArgumentsBundle(
                            getRealString(R.string.scr1308_report_abuse),
                            getRealString(R.string.scr1308_whatdoyoufindoffensive),
                            getRealString(R.string.scr1308_report),
                            pickerOptions));
            break;

        case DIPLOMACY:
            // Standings names for indexes 0 to 4 fill the picker in that order.
            int numberOfStandingsOptions = 5;
            for (int i = 0; i < numberOfStandingsOptions; i++) {
                pickerOptions.add(getRealString(NameUtils.getStandingsName(i)));
            }

            App.navigate( Integer.valueOf(2500),
                    PickerDialog.createArgumentsBundle(allianceName,
                            getRealString(R.string.scr1308_set_standings),
                            getRealString(R.string.scr1308_set),
                            pickerOptions));
            break;

        default:
            break;
        }
    }

    @Override
    public void onDialogClosed(Bundle bundle) {
        // Results from other dialogs, or with no bundle, are ignored.
        if (null == bundle) {
            return;
        }
        String name = bundle.getString("dialog_name");
        if (name == null || !name.equals("pickerDialog")) {
            return;
        }

        int resultIndex = bundle.getInt("resultIndex");

        // The index depends on which report options were offered. With both offered, the list is
        // [avatar, description], so 0 gives "1" and 1 gives "2". If the avatar was already
        // reported, the list is [description] and index 0 gives "2". If only the description was
        // already reported, index 0 gives "1".
        switch (flagDlg) {
        case REPORT:
            String report;
            if (resultIndex == 1) {
                report = REPORT_DESCRIPTION;

            } else {
                if (!isAvatarReported) {
                    report = REPORT_AVATAR;

                } else {
                    report = REPORT_DESCRIPTION;
                }
            }

            CMD1308.doReportAbuse(this, this.allianceId, report);

            break;

        case DIPLOMACY:
            // Picker indexes 0 to 4 map to standings 1 to 5; the third option, index 2, sends "3".
            int standing = 1 + resultIndex;
            CMD1308.setDiplomacy(this, this.allianceId, Integer.toString(standing));
            break;

        default:
            break;
        }
    }

    @Override
    protected String getUid() {
        return "1308";
    }
}
