/*
 * Send-spies screen built on SendSpiesScreen with an MDL1198 model. The base calls two hooks, and
 * both go to CMD1198 with the inherited userId: one loads data for provinceId, the other sends a
 * map of spy counts.
 */
package org.pelrirel.android.screen;

import java.util.HashMap;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1198;
import org.pelrirel.android.model.MDL1198;
import org.pelrirel.android.model.SendSpiesModel;

public class SCR1198 extends SendSpiesScreen {

    public SCR1198() {
        title = R.string.scr1198_title;
    }

    @Override
    protected SendSpiesModel createModel() {
        return new MDL1198();
    }

    @Override
    protected void sendDoLoadCommand() {
        CMD1198.doLoad(this, userId, provinceId);
    }

    @Override
    protected void sendSendSpiesCommand(HashMap<String, String> provinceWithSpiesNum) {
        // Keys and values are both strings, so each province's spy count is sent as text.
        CMD1198.sendSpies(this, userId, provinceWithSpiesNum);
    }
}
