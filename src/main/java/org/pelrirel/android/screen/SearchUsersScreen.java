/*
 * Searches for players with RankingsSearchPlayer_1112_Model and lists the model's players. Each
 * row shows the name, with the alliance in brackets when there is one, plus a race icon and
 * formatted points. A tap puts the player's name and id into the screen's arguments and navigates
 * to the screen whose id is in callbackID.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.RankingsSearchPlayer_1112_Model;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NumberUtils;

/**
 * Displays a list of the users found by the search. The selected user is passed on to the callback screen.
 * 
 */
public abstract class SearchUsersScreen extends SearchScreen {

    // additional parameters
    public static final String P_USER_NAME = "user_name";
    public static final String P_USER_ID = "user_id";

    public SearchUsersScreen() {
        model = new RankingsSearchPlayer_1112_Model();
        // Defaults only: processParameters runs later in prepareScreen and replaces these keys if
        // the arguments carry P_CALLBACK_KEY_NAME or P_CALLBACK_KEY_ID.
        callbackNameKey = P_USER_NAME;
        callbackIdKey = P_USER_ID;
    }

    @Override
    protected int getActiveLayout(int idx, ModelItem item) {
        return R.layout.layout_search_user_listview_item;
    }

    @Override
    protected void setHeaderListeners(View header) {

    }

    @Override
    protected void setFooterListeners(View footer) {
    }

    @Override
    public void update() {
        // Points the list at the model's current players before the base class redraws it.
        mListItems = ((RankingsSearchPlayer_1112_Model) model).players;
        super.update();
    }

    @Override
    protected void prepareItem(View convertView, int listItemPosition, final ModelItem item) {
        String playerName = item.getString("player_name");
        String allianceName = item.getString("alliance_name");

        String nameText;
        // For example, player "P1" with alliance "" shows "P1", and with alliance "A" shows "P1
        // [A]".
        if (allianceName.length() == 0) {
            nameText = playerName;
        } else {
            nameText = String.format("%s [%s]", playerName, allianceName);
        }

        TextView nameTextView = (TextView) convertView.findViewById(R.id.searchlist_textview_name);
        nameTextView.setText(nameText);

        ImageView imgRace = (ImageView) convertView.findViewById(R.id.img_race);
        int race = IconUtils.getRaceIcon(item.getInt("player_race"));
        imgRace.setImageResource(race);

        TextView playerPoints = (TextView) convertView.findViewById(R.id.searchlist_textview_points);
        playerPoints.setText(NumberUtils.formatNumberWithSpaces(item.getString("player_points")));
    }

    @Override
    protected void dispatchListItemClick(View convertView, int listItemPosition, final ModelItem item) {
        // Reuses this screen's own arguments, so the target receives the original parameters as
        // well as the name, id and fromSearch flag.
        Bundle args = this.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(callbackNameKey, item.getString("player_name"));
        args.putString(callbackIdKey, item.getString("player_id"));
        args.putBoolean("fromSearch", true);
        hideSoftKeyboard();

        // callbackID is 0 unless P_CALLBACK was passed in the arguments.
        App.navigate(callbackID, args);
    }

    @Override
    protected String getEmptyListMsg() {
        return getRealString(R.string.io_attack_str_player_not_found);
    }

}
