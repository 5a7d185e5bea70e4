/*
 * Lists a user's realms for login. onLoad asks CMD1005 for the data, and update tags each model
 * item with a realm type and builds one flat list of rows and section titles; getActiveLayout and
 * prepareItem then pick and fill a layout per type. Row buttons lead to babysitting, login or
 * registration requests, after checks for newer-version realms, blocks, bans, vacation and an
 * unchosen race. When a choose or babysit reply arrives, the selected realm becomes App.REALM_ID
 * and the screen opens the village or navigates to screen 1010.
 */
package org.pelrirel.android.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.VillageActivity;
import org.pelrirel.android.command.CMD1005;
import org.pelrirel.android.dialog.VersionSixRealmDialog;
import org.pelrirel.android.model.MDL1005;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.SharedPreferencesUtils;

public class SCR1005 extends MultiLayoutListScreenEx<ModelItem> {

    private static final String TAG = LogUtils.makeLogTag("SCR1005");
    /**
     * Key for the item type. update writes it into every list entry, and layout choice, row
     * filling and click handling all read it back.
     */
    public static final String REALM_TYPE = "realm_type";

    /**
     * Realm id of the last login or babysit request. It is "-1" until such a row is clicked, and
     * it is copied into App.REALM_ID when the reply arrives.
     */
    private String selectedRealm = "-1";
    /**
     * Set when a register request is sent, so that the next update navigates to screen 1010 once;
     * update then clears it.
     */
    private boolean cmdRegister = false;

    public SCR1005() {
        title = R.string.scr1005_title;
        model = new MDL1005();
        // There are no fixed layouts: every row's layout comes from getActiveLayout according to
        // its realm type.
        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = NO_LAYOUT;
        mFooterLayout = NO_LAYOUT;
    }

    @Override
    protected void prepareScreen() {
        hideCloseButton();
    }

    @Override
    protected void setHeaderListeners(View view) {
    }

    @Override
    protected void setFooterListeners(View view) {

    }

    @Override
    protected void dispatchClick(int id) {

    }

    @Override
    public void onCmdSuccess(String uid, String action, String content) {
        // Choose and babysit replies skip super and go straight to navigation. Every other action
        // is passed to super.
        if (action.equals("choose") || action.equals("babysit")) {
            closeProgressDialog();
            App.REALM_ID = selectedRealm;
            navigateToNext();
        } else {
            super.onCmdSuccess(uid, action, content);
        }
    }

    private void navigateToNext() {
        // A chosen race opens the village and finishes this activity. Otherwise screen 1010 is
        // shown and this activity stays.
        boolean isRaceChosen = isRaceChosen();

        if (isRaceChosen) {
            openVillage();
            getActivity().finish();
        } else {
            App.navigate(Integer.valueOf(1010));
        }
    }

    private boolean isRaceChosen() {
        boolean isRaceChosen = true;
        String realmId = App.REALM_ID;
        MDL1005 mdl1005 = (MDL1005) model;

        // Only mdl1005.realms is searched, so an id found only elsewhere, such as a babysat
        // account's, leaves the result true and the village opens. A found realm counts as
        // unchosen only when its player_race is 0.
        for (ModelItem realm : mdl1005.realms) {
            String currentRealmId = realm.getString("realm_id");

            if (realmId.equals(currentRealmId)) {
                int playerRace = realm.getInt("player_race");

                if (playerRace == 0) {
                    isRaceChosen = false;
                }

                break;
            }
        }

        return isRaceChosen;
    }

    private void openVillage() {
        Intent intent = new Intent(getActivity(), VillageActivity.class);
        startActivity(intent);
    }

    @Override
    protected void dispatchListItemClick(View view, int position, ModelItem data) {
        switch (view.getId()) {
        case R.id.layout_realm_btn_login:
            // Babysat accounts (type 3) skip all login checks and send a babysit request with the
            // row's user id.
            if (data.getInt(REALM_TYPE) == 3) {
                selectedRealm = data.getString("realm_id");
                CMD1005.doBabysit(this, selectedRealm, data.getString("user_id"));
            } else if (!handleV6Realm(data)) {
                doLogin(data);
            }
            break;
        case R.id.layout_realm_btn_register:
            if (!handleV6Realm(data)) {
                cmdRegister = true;
                CMD1005.doRegister(this, data.getString("realm_id"));
            }
            break;
        default:
        }
    }

    /**
     * Returns true when it showed the newer-version dialog, and the caller then treats the click
     * as handled. A null or false isNewerVersion lets the normal login or register flow continue.
     */
    private boolean handleV6Realm(ModelItem data) {
        Boolean isNewerVersion = data.getBoolean("isNewerVersion");
        boolean isClosed = false;

        if (isNewerVersion != null && isNewerVersion.booleanValue()) {
            VersionSixRealmDialog dialog = new VersionSixRealmDialog();
            dialog.show(getFragmentManager(), "v6RealmDialog");
            isClosed = true;
        }

        return isClosed;
    }

    private void doLogin(ModelItem data) {
        boolean canLogIn = tryToLogin(data);

        if (canLogIn) {
            selectedRealm = data.getString("realm_id");
            // Uses the saved "language" preference, or the device locale's language code, such as
            // "en", when none is saved.
            String languageToLoad = SharedPreferencesUtils.getString("language",
                    Locale.getDefault().getLanguage());
            CMD1005.doLogin(this, selectedRealm, languageToLoad);
        }
    }

    /**
     * The checks run in a fixed order and stop at the first that applies: blocked, banned, in
     * vacation, no race chosen. Each of these shows feedback or navigates and returns false. Only
     * a realm that passes all four returns true.
     */
    private boolean tryToLogin(ModelItem realmData) {
        boolean canTryToLogin = false;

        Boolean isBlocked = realmData.getBoolean("blocked");

        if (Boolean.TRUE.equals(isBlocked)) {
            showNegativeFeedback(R.string.io_common_words_str_blocked);

        } else {
            ModelItem bannedData = (ModelItem) realmData.get("ban");
            // The ban data is a nested item under "ban". Its ban_expire text is what
            // handleUserBanned formats into the message.
            Boolean isBanned = bannedData.getBoolean("banned");

            if (Boolean.TRUE.equals(isBanned)) {
                handleUserBanned(bannedData);

            } else {
                Boolean isInVacation = realmData.getBoolean("vacation");

                if (isInVacation) {
                    handleVacationMode(realmData);

                } else {
                    int playerRace = realmData.getInt("player_race");

                    if (playerRace == 0) {
                        handleNoChosenRace();

                    } else {
                        canTryToLogin = true;
                    }
                }
            }
        }

        return canTryToLogin;
    }

    private void handleUserBanned(ModelItem bannedData) {
        String banExpire = bannedData.getString("ban_expire");
        String banMsgRaw = getRealString(R.string.msg_banned_user);
        // msg_banned_user is a format string whose placeholder receives the ban_expire text.
        String message = String.format(banMsgRaw, banExpire);

        showNegativeFeedback(message);
    }

    private void handleVacationMode(ModelItem realmData) {
        int realmId = realmData.getInt("realm_id");
        Bundle args = new Bundle();
        // The "realm_id" key text matches SCR1003.REALM_ID, which the vacation screen reads with
        // getInt.
        args.putInt("realm_id", realmId);
        App.navigate(Integer.valueOf(1003), args);
    }

    private void handleNoChosenRace() {
        String message = getRealString(R.string.register_button_error);
        showNegativeFeedback(message);
    }

    @Override
    public void update() {
        // A pending registration sends the user to screen 1010 before the list is rebuilt. The
        // flag is cleared first, so later updates do not navigate again.
        if (cmdRegister) {
            cmdRegister = false;
            App.navigate(Integer.valueOf(1010));
        }

        MDL1005 mdl1005 = (MDL1005) model;

        // Item types: 1-4 are realm rows, 5-7 are section titles
        for (ModelItem mi : mdl1005.realms) {
            mi.put(REALM_TYPE, 1);
        }

        for (ModelItem mi : mdl1005.newRealms) {
            mi.put(REALM_TYPE, 2);
        }

        for (ModelItem mi : mdl1005.babysatAccounts) {
            mi.put(REALM_TYPE, 3);
        }

        for (ModelItem mi : mdl1005.realmsInMaintenance) {
            mi.put(REALM_TYPE, 4);
        }

        ModelItem newRealmsTitle = new ModelItem();
        ModelItem babysatAccountsTitle = new ModelItem();
        ModelItem realmsInMaintenanceTitle = new ModelItem();
        newRealmsTitle.put(REALM_TYPE, 5);
        babysatAccountsTitle.put(REALM_TYPE, 6);
        realmsInMaintenanceTitle.put(REALM_TYPE, 7);

        // Example: realms [A not ended, B ended], newRealms [C], no babysat accounts and
        // maintenance [D] give A, new-realms title, C, maintenance title, D. A null or empty
        // section adds no title.
        mListItems = filterNotEndedRealms(mdl1005.realms);

        if (mdl1005.newRealms != null && mdl1005.newRealms.size() > 0) {
            mListItems.add(newRealmsTitle);
            mListItems.addAll(mdl1005.newRealms);
        }

        if (mdl1005.babysatAccounts != null && mdl1005.babysatAccounts.size() > 0) {
            mListItems.add(babysatAccountsTitle);
            mListItems.addAll(mdl1005.babysatAccounts);
        }

        if (mdl1005.realmsInMaintenance != null && mdl1005.realmsInMaintenance.size() > 0) {
            mListItems.add(realmsInMaintenanceTitle);
            mListItems.addAll(mdl1005.realmsInMaintenance);
        }

        super.update();
    }

    private List<ModelItem> filterNotEndedRealms(List<ModelItem> realms) {
        List<ModelItem> result = new ArrayList<ModelItem>();

        for (ModelItem mi : realms) {
            Boolean hasRealmEnded = mi.getBoolean("has_realm_ended");

            // Only an explicit false is kept, so a realm whose has_realm_ended is missing or true
            // is left out.
            if (Boolean.FALSE.equals(hasRealmEnded)) {
                result.add(mi);
            }
        }

        return result;
    }

    @Override
    protected int getActiveLayout(int position, ModelItem data) {
        // An unknown type falls back to mListItemLayout, which the constructor set to NO_LAYOUT.
        int itemLayout = mListItemLayout;
        int type = data.getInt(REALM_TYPE);

        switch (type) {
        case 1:
        case 3:
            itemLayout = R.layout.layout_realm_item_avatar;
            break;
        case 2:
        case 4:
            itemLayout = R.layout.layout_realm_item_no_avatar;
            break;
        case 5:
        case 6:
        case 7:
            itemLayout = R.layout.layout_realm_title;
            break;
        default:
            break;
        }

        return itemLayout;
    }

    @Override
    protected void prepareItem(final View view, int position, final ModelItem data) {
        int type = data.getInt(REALM_TYPE);

        switch (type) {
        case 1:
        case 3:
            fillRealm(view, data);
            break;
        case 2:
        case 4:
            fillRealmNoAvatar(view, data);
            break;
        case 5:
        case 6:
        case 7:
            fillTitle(view, data);
            break;
        default:
            break;
        }
    }

    private void fillRealm(View view, ModelItem data) {
        ((TextView) view.findViewById(R.id.layout_realm_name)).setText(data
                .getString("realm_name"));
        // The same avatar row serves both types. The label shows the realm end date for ordinary
        // realms and the player name for babysat accounts.
        if (data.getInt(REALM_TYPE) == 1) {
            ((TextView) view.findViewById(R.id.layout_txt_label)).setText(data
                    .getString("realm_end_date"));
        }
        if (data.getInt(REALM_TYPE) == 3) {
            ((TextView) view.findViewById(R.id.layout_txt_label)).setText(data
                    .getString("player_name"));
        }

        Button btn = (Button) view.findViewById(R.id.layout_realm_btn_login);
        btn.setOnClickListener(mItemClickListener);

        int avatarId = getAvatarId(data);
        ImageView avatarImageView = (ImageView) view.findViewById(R.id.layout_realm_avatar);
        avatarImageView.setImageResource(avatarId);
    }

    private int getAvatarId(ModelItem data) {
        // Races 1 and 2 each have their own avatar. Any other value, including 0 for no chosen
        // race, shows the not-created image.
        int raceId = data.getInt("player_race");

        int avatarId;
        switch (raceId) {
        case 1:
            avatarId = R.drawable.img_realm_avatar_default_imperian_1;
            break;
        case 2:
            avatarId = R.drawable.img_realm_avatar_default_nomad_1;
            break;
        default:
            avatarId = R.drawable.img_avatar_not_created;
            break;
        }

        return avatarId;
    }

    private void fillRealmNoAvatar(View view, ModelItem data) {
        ((TextView) view.findViewById(R.id.layout_realm_name)).setText(data
                .getString("realm_name"));
        ((TextView) view.findViewById(R.id.layout_realm_end_date)).setText(data
                .getString("realm_end_date"));

        Button btn = (Button) view.findViewById(R.id.layout_realm_btn_register);
        // Each type sets the button's visibility itself. New realms show it with the item
        // listener, and maintenance realms hide it and its space with GONE.
        if (data.getInt(REALM_TYPE) == 2) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(mItemClickListener);
        }

        if (data.getInt(REALM_TYPE) == 4) {
            btn.setVisibility(View.GONE);
        }
    }

    private void fillTitle(View view, ModelItem data) {
        TextView offLineLabel = ((TextView) view.findViewById(R.id.layout_realm_title));
        switch (data.getInt(REALM_TYPE)) {
        case 5:
            offLineLabel.setText(getRealString(R.string.realm_new));
            break;
        case 6:
            offLineLabel.setText(getRealString(R.string.realm_babysat_accounts));
            break;
        case 7:
            offLineLabel.setText(getRealString(R.string.realm_in_maintenance));
            break;
        default:
            break;
        }
    }

    @Override
    protected void onLoad() {
        CMD1005.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1005";
    }

    @Override
    protected String getEmptyListMsg() {
        return getRealString(R.string.empty_supported_realms_list);
    }
}
