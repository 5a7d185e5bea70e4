/*
 * A home-style screen with one list entry, screen 1176, shown with the language icon. Its footer
 * holds incognito and logout buttons that run CMD1164 commands. The logout button sets cmdLogout
 * before CMD1164.logout. From then on, update clears the user info and switches to LoginActivity
 * instead of doing the normal refresh. prepareScreen adds the tab bar to the global header and
 * rebuilds the list items.
 */
package org.pelrirel.android.screen;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.LoginActivity;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1164;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1164;

public class SCR1164 extends HomeScreen {

    private View btnIncognito;
    private TextView txtTimeIncognitoLeft;
    private ImageView imageInfo;
    private TextView txtServerTime;
    /**
     * Once the logout button sets this, every later update logs out instead of refreshing.
     */
    private boolean cmdLogout = false;

    public SCR1164() {
        title = R.string.scr1164_title;
        mFooterLayout = R.layout.scr1164_footer;
        model = new MDL1164();
    }

    @Override
    protected void addListItems() {
        addItem(1176, R.string.scr1164_item5, R.drawable.img_home_language);
    }

    private void endIncognito() {
        CMD1164.doLoad(this);
    }

    @Override
    protected void prepareScreen() {
        getLayoutInflater().inflate(R.layout.sys_tab_bar, mGlobalHeader);
        showGlobalHeaderView();

        // Clearing before re-adding keeps repeated prepareScreen calls from duplicating the single
        // item.
        mListItems.clear();
        addListItems();
    }

    @Override
    protected void setFooterListeners(View footerView) {
        footerView.findViewById(R.id.scr1164_btn_incognito).setOnClickListener(mClickListener);

        footerView.findViewById(R.id.scr1164_btn_logout).setOnClickListener(mClickListener);
    }

    @Override
    protected void onLoad() {
        CMD1164.doLoad(this);
    }

    @Override
    public void update() {
        if (cmdLogout) {
            logoutUser();
        } else {
            super.update();
        }
    }

    private void logoutUser() {
        // User info is cleared before LoginActivity starts, and finish() removes this activity so
        // that going back does not return to it.
        App.clearUserInfo();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    protected void dispatchClick(int viewId) {
        switch (viewId) {
            case R.id.server_time_info:
                InfoDialog dialog = InfoDialog.newInstance(0, getRealString(R.string.scr1164_end_of_era), R.string.building_description_01);
                dialog.show(getFragmentManager(), "infoDialog");
                break;
            case R.id.scr1164_btn_incognito:
                CMD1164.startIncognito(this);
                break;
            case R.id.scr1164_btn_logout:
                cmdLogout = true;
                CMD1164.logout(this);
                break;

        }
    }

    @Override
    protected String getUid() {
        return "1164";
    }
}
