/*
 * Hosts screens after login: on creation it asks App to open screen 1005. Pressing back on the
 * last back-stack entry returns to LoginActivity instead of emptying the host, and lifecycle
 * callbacks set createFlag on creation and restartFlag on restart.
 */
package org.pelrirel.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;

import org.pelrirel.android.screen.ExitOrSwitchRealmDialog;
import org.pelrirel.android.utils.LogUtils;

public class BorderGate extends ScreenHostActivity implements ExitOrSwitchRealmDialog.ExitOrSwitchRealmDialogChoiceListener {
    public static final String TAG = LogUtils.makeLogTag("BorderGate");
    ExitOrSwitchRealmDialog mDialog = null;
    boolean createFlag = true;
    boolean restartFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        restartFlag = false;
        createFlag = true;
        super.onCreate(savedInstanceState);
        LogUtils.logD(TAG, "call navigate");
        App.navigate(Integer.valueOf(1005));
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With one entry left, popping would leave an empty host, so the login activity is started
        // and this one finished; in that case the current screen's own back handling in
        // ScreenHostActivity is not consulted.
        if (fm.getBackStackEntryCount() == 1) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        restartFlag = true;
        createFlag = false;
        super.onRestart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_border_gate, menu);
        return true;
    }

}
