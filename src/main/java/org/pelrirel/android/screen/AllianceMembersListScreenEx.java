/*
 * Lists an alliance's members, one row each with name, points, honor, military points, distance,
 * position, and rank, status and race icons, plus an online icon for one's own alliance. update()
 * takes the rows from the model's members list and hands rendering to the ListScreenEx base. Taps
 * on a row's options button or name reach dispatchListItemClick(). allianceName, allianceId and
 * isMyAlliance are protected for subclasses; prepareItem() reads isMyAlliance, and the options tap
 * forwards allianceName and allianceId.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.AllianceMembers_1125_Model;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NumberUtils;

public abstract class  AllianceMembersListScreenEx extends ListScreenEx<ModelItem> {
	protected String allianceName;
	protected boolean isMyAlliance;
	protected String allianceId;
	
	/**
	 * No header or footer layout is used, so the empty header and footer listener hooks below have
	 * nothing to bind.
	 */
	public AllianceMembersListScreenEx() {
		model = createModel();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.layout_alliance_members_listitem;
		mFooterLayout = NO_LAYOUT;
	}
	
	
	@Override
	protected void dispatchClick(int viewId)
	{

	}
	@Override
	protected void dispatchListItemClick(View itemView, int position, ModelItem item)
	{
		// Options opens screen 1126 (1447 on the player's own row) with the member's id and this
		// alliance's name and id. Tapping the name opens screen 1111, flagged as coming from the
		// members list.
		switch (itemView.getId()) 
		{
			case R.id.alliance_members_player_options:
				Bundle args = new Bundle();
				// A member whose user_id equals App.userId is the current player.
				if (item.getString("user_id").equals(App.userId)) {
					args.putString("user_id", item.getString("user_id"));
					args.putString("alliance_name", allianceName);
					args.putString("allianceId", allianceId);
					App.navigate(Integer.valueOf(1447), args);
				} else {
					args.putString("user_id", item.getString("user_id"));
					args.putString("alliance_name", allianceName);
					args.putString("allianceId", allianceId);
					App.navigate(Integer.valueOf(1126), args);
				}
				break;
			case R.id.alliance_members_player_name:
				Bundle argz = new Bundle();
				argz.putString("player_id", item.getString("user_id"));
				argz.putString("player_rank", item.getString("rank"));
				argz.putBoolean("fromMembers", true);
				App.navigate(Integer.valueOf(1111), argz);
				break;
				
			default:
				break;
		}
	}
	
	
	
	/**
	 * Fills one row view that may be reused; the four numbers are read as longs and formatted with
	 * NumberUtils.
	 */
	@Override
	protected void prepareItem(View view, int position, ModelItem item)
	{
		((TextView)view.findViewById(R.id.alliance_members_player_name)).setText(item.getString("player_name"));
		((TextView)view.findViewById(R.id.alliance_members_player_points)).setText(NumberUtils.formatNumberWithSpaces(item.getLong("points")));
		((TextView)view.findViewById(R.id.alliance_members_player_honor)).setText(NumberUtils.formatNumberWithSpaces(item.getLong("honor")));
		((TextView)view.findViewById(R.id.alliance_members_player_military_points)).setText(NumberUtils.formatNumberWithSpaces(item.getLong("military_points")));
		((TextView)view.findViewById(R.id.alliance_members_player_distance)).setText(NumberUtils.formatNumberWithSpaces(item.getLong("distance")));
		
		setMilitaryRank(view, item);
		setPlayerStatus(view, item);
		setPlayerRace(view, item);
		// The online icon is set only for one's own alliance; otherwise its visibility stays as
		// the layout or an earlier binding left it.
		if(isMyAlliance) {
			setOnlineStatus(view, item);
		}
		setPlayerPosition(view, item);
		
		// Set click listeners to the options button and the player name
		view.findViewById(R.id.alliance_members_player_options).setOnClickListener(mItemClickListener);
		view.findViewById(R.id.alliance_members_player_name).setOnClickListener(mItemClickListener); 
		// The row's tag is the ModelItem for this position.
		view.setTag(item);
	}
	
	/**
	 * An empty position hides the label; rows may be reused, so visibility is set in both
	 * branches.
	 */
	private void setPlayerPosition(View view, ModelItem item) {
        String alliancePosition = item.getString("position");
        TextView positionView = (TextView) view.findViewById(R.id.alliance_members_player_position);
        if (alliancePosition.length() != 0) {
            positionView.setText(item.getString("position"));
            positionView.setVisibility(View.VISIBLE);
        } else {
            positionView.setVisibility(View.GONE);
        }
    }
	
	@Override
	public void update()
	{
		AllianceMembers_1125_Model mdl = (AllianceMembers_1125_Model) model;
		// Points the base list at the model's members before the base update renders them.
		mListItems = mdl.members;
		super.update();
	}
	
	
	public void setOnlineStatus(View view, ModelItem map) {
		boolean isOnline = map.getBoolean("is_online");
		ImageView image = (ImageView) view.findViewById(R.id.alliance_members_player_online_icon);
		image.setImageResource(IconUtils.getOnlineOfflineIcon(isOnline));
		image.setVisibility(View.VISIBLE);
	}
	public void setMilitaryRank(View view, ModelItem map) {
		ImageView rankIcon = (ImageView) view.findViewById(R.id.alliance_members_player_rank_icon);
		// rank is stored as a string and parsed here, and a non-numeric value throws
		// NumberFormatException. A -1 from getRankIcon hides the image.
		int rankCode = Integer.parseInt((String) map.getString("rank"));
		int rankIconResID = IconUtils.getRankIcon(rankCode);
		if (rankIconResID != -1) {
			rankIcon.setImageResource(rankIconResID);
			rankIcon.setVisibility(View.VISIBLE);
		} else {
			rankIcon.setVisibility(View.GONE);
		}
	}
	public void setPlayerStatus(View view, ModelItem map) {
		int status = (int) map.getInt("status");
		ImageView statusIcon = (ImageView) view.findViewById(R.id.alliance_members_player_status_icon);
		// Status 0 means no status icon.
		if (status != 0) {
			statusIcon.setImageResource(IconUtils.getStatusIcon(status));
			statusIcon.setVisibility(View.VISIBLE);
		} else {
			statusIcon.setVisibility(View.GONE);
		}
	}
	
	public void setPlayerRace(View view, ModelItem map){
		ImageView raceIcon = (ImageView) view.findViewById(R.id.alliance_members_player_race_icon);
		int raceCode = map.getInt("race");
		// The race icon is always set, and its visibility is never changed here.
		raceIcon.setImageResource(IconUtils.getRaceIcon(raceCode));
	}
	
	protected abstract AllianceMembers_1125_Model createModel();
	
	@Override
	protected void setHeaderListeners(View headerView) {}
	@Override
	protected void setFooterListeners(View footerView) {}
}
