/*
 * Send spies screen. The SendSpiesScreen base runs the flow and calls back here for three things:
 * an MDL1337 model, a load with userId and provinceId, and the send, which passes the
 * province-to-spies map to CMD1337 as given.
 */
package org.pelrirel.android.screen;

import java.util.HashMap;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1337;
import org.pelrirel.android.model.MDL1337;
import org.pelrirel.android.model.SendSpiesModel;

public class SCR1337 extends SendSpiesScreen {

    public SCR1337() {
        title = R.string.scr1337_title;
    }

    @Override
    protected SendSpiesModel createModel() {
        return new MDL1337();
    }

    @Override
    protected void sendDoLoadCommand() {
        CMD1337.doLoad(this, userId, provinceId);
    }

    @Override
    protected void sendSendSpiesCommand(HashMap<String, String> provinceNumAndSpies) {
        CMD1337.sendSpies(this, userId, provinceNumAndSpies);
    }
}
