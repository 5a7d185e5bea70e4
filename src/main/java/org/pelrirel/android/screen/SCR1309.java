/*
 * Builds the member list tab for an alliance, reusing AllianceMembersListScreenEx with
 * isMyAlliance set to false. prepareScreen reads the alliance name and id from the arguments and
 * links the description tab, screen 1308, passing the same values on. onLoad then requests the
 * members for that id through CMD1309, and createModel supplies MDL1309 as the model.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1309;
import org.pelrirel.android.model.MDL1309;
import org.pelrirel.android.model.gen.AllianceMembers_1125_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1309 extends AllianceMembersListScreenEx {

    private static final String TAG = LogUtils.makeLogTag("SCR1309");

    public SCR1309() {
        title = R.string.scr1309_title;
        isMyAlliance = false;
    }

    @Override
    protected void prepareScreen() {
        Bundle b = getArguments();
        if (b != null) {

            if (b.containsKey("alliance_name")) {
                allianceName = b.getString("alliance_name");
            } else {
                allianceName = "";
            }

            // The id is accepted under either "alliance_id" or "allianceId", and falls back to ""
            // when neither key is present.
            if (b.containsKey("alliance_id")) {
                allianceId = b.getString("alliance_id");
            } else if (b.containsKey("allianceId")) {
                allianceId = b.getString("allianceId");
            } else {
                allianceId = "";
            }

        } else {
            allianceName = "";
            allianceId = "";
        }

        // Uses the key names that SCR1308 reads, so both tabs show the same alliance.
        Bundle args = new Bundle();
        args.putString("alliance_name", allianceName);
        args.putString("alliance_id", allianceId);

        addTab(R.string.tab_members, 0, true);
        addTab(R.string.tab_description, 1308, false, args);

        setScreenTitle(allianceName);
    }

    @Override
    protected void onLoad() {
        CMD1309.doLoad(this, allianceId);
    }

    @Override
    protected AllianceMembers_1125_Model createModel() {
        return new MDL1309();
    }

    @Override
    protected String getUid() {
        return "1309";
    }
}
