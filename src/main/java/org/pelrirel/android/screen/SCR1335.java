/*
 * User search screen. performSearch sends the typed name through CMD1335.doLoad, and the
 * constructor gives the base class callbackID 1337 and the key "user id" to use for a picked
 * result.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1335;
import org.pelrirel.android.utils.LogUtils;

public class SCR1335 extends SearchUsersScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1335");

    public SCR1335() {
        callbackID = 1337;
        callbackIdKey = "user id";
    }

    @Override
    public void performSearch(String userName) {
        CMD1335.doLoad(this, userName);
    }

    @Override
    protected String getUid() {
        return "1335";
    }

}
