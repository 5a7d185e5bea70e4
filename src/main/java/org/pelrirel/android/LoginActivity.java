/*
 * Opens screen 1004 on creation and reopens it whenever a hosted screen reports closing. Pressing
 * back while SCR1004 is current finishes the activity; on any other screen the host's screen-aware
 * back handling runs.
 */
package org.pelrirel.android;

import android.os.Bundle;
import android.view.Menu;

import org.pelrirel.android.screen.SCR1004;
import org.pelrirel.android.utils.LogUtils;

public class LoginActivity extends ScreenHostActivity {

    private static final String TAG = LogUtils.makeLogTag("LoginActivity");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.navigate(Integer.valueOf(1004));
    }

    @Override
    public void notifyScreenClosed() {
        App.navigate(Integer.valueOf(1004));
    }

    @Override
    public void onBackPressed() {
        if (mCurrentScreen instanceof SCR1004) {
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
