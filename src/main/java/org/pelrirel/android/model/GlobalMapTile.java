/*
 * Holds one global map tile built by GlobalMap.parseBlock: its block id, coordinates, the first
 * object's id and types, action codes, tooltip key/value pairs and, for player objects, player
 * details. It implements Parcelable, so writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, and CREATOR rebuilds tiles through that constructor.
 * ActionCode and ObjectType gather the integer codes that the parsed values are compared against.
 */
package org.pelrirel.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.pelrirel.android.utils.LogUtils;

public class GlobalMapTile implements Parcelable {
    private static final String TAG = LogUtils.makeLogTag("GlobalMap");
    public Integer blockId;
    public int x;
    public int y;

    public String tileId;
    public int tileType;
    public int box;
    /**
     * Codes from the object's 'acs' array, one int per entry, meant to match ActionCode.
     */
    public int[] actions;
    /**
     * Parallel to tooltipValues: index j of each array comes from the same 'ttp' entry, so both
     * have the same length.
     */
    public String[] tooltipKeys;
    public String[] tooltipValues;
    /**
     * Holds the 'mobile_type' value, and parseBlock's switch on it decides which player or terrain
     * fields get filled.
     */
    public int objectType;

    /**
     * Set by parseBlock when the tile id equals App.userId.
     */
    public boolean isOwn;
    public String playerId;
    public String playerName;
    public String playerPoints;
    public String playerAlliance;
    public String playerAllianceID;
    public String playerDistance;
    public String playerAvatar;
    public int playerRaceId;
    public String terrainType;
    public String colonyColor;

    public GlobalMapTile(Integer b) {
        blockId = b;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(blockId);
        dest.writeInt(x);
        dest.writeInt(y);

        dest.writeString(tileId);
        dest.writeInt(tileType);
        dest.writeInt(box);

        // Each array's length is written before it, so the reader can allocate an array of exactly
        // that size for readIntArray or readStringArray to fill.
        dest.writeInt(actions.length);
        dest.writeIntArray(actions);
        dest.writeInt(tooltipKeys.length);
        dest.writeStringArray(tooltipKeys);
        dest.writeInt(tooltipValues.length);
        dest.writeStringArray(tooltipValues);

        dest.writeInt(objectType);
        // isOwn is written as byte 1 or 0, and the reader counts only 1 as true.
        dest.writeByte((byte) (isOwn ? 1 : 0));
        dest.writeString(playerId);
        dest.writeString(playerName);
        dest.writeString(playerPoints);
        dest.writeString(playerAlliance);
        dest.writeString(playerAllianceID);
        dest.writeString(playerDistance);
        dest.writeString(playerAvatar);
        dest.writeInt(playerRaceId);
        dest.writeString(terrainType);
        dest.writeString(colonyColor);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A change in either method must be
     * mirrored in the other, or every later field is read from the wrong place.
     */
    public GlobalMapTile(Parcel in) {
        blockId = in.readInt();
        x = in.readInt();
        y = in.readInt();

        tileId = in.readString();
        tileType = in.readInt();
        box = in.readInt();

        int arraySize = in.readInt();
        actions = new int[arraySize];
        in.readIntArray(actions);
        arraySize = in.readInt();
        tooltipKeys = new String[arraySize];
        in.readStringArray(tooltipKeys);
        arraySize = in.readInt();
        tooltipValues = new String[arraySize];
        in.readStringArray(tooltipValues);

        objectType = in.readInt();
        isOwn = in.readByte() == 1;
        playerId = in.readString();
        playerName = in.readString();
        playerPoints = in.readString();
        playerAlliance = in.readString();
        playerAllianceID = in.readString();
        playerDistance = in.readString();
        playerAvatar = in.readString();
        playerRaceId = in.readInt();
        terrainType = in.readString();
        colonyColor = in.readString();
    }

    /**
     * Lets Android rebuild single tiles and tile arrays from a Parcel, as Parcelable requires.
     */
    public static final Parcelable.Creator<GlobalMapTile> CREATOR = new Parcelable.Creator<GlobalMapTile>() {
        @Override
        public GlobalMapTile createFromParcel(Parcel in) {
            return new GlobalMapTile(in);
        }

        @Override
        public GlobalMapTile[] newArray(int size) {
            return new GlobalMapTile[size];
        }
    };

    /**
     * Action codes compared with entries of actions; the values are not contiguous, with 4, 5, 14
     * and 15 absent, so they can't be walked as a range.
     */
    public static final class ActionCode {
        public final static int ATTACK = 1;
        public final static int MESSAGE = 2;
        public final static int SPY = 3;
        public final static int PROVINCE_VIEW = 6;
        public final static int INVITE_TO_ALLIANCE = 7;
        public final static int ALLIANCE_RELATIONS = 8;
        public final static int TO_ALLIANCE_OWNED = 9;
        public final static int COLONIZE = 10;
        public final static int ATTACK_COLONY = 11;
        public final static int REINFORCE_COLONY = 12;
        public final static int TO_COLONY = 13;
        public final static int TO_PROVINCE = 16;
        public final static int SPY_COLONY = 17;
        public final static int ATTACK_2 = 18;
        public final static int ATTACK_3 = 19;
        public final static int TO_CASTLE = 20;
        public final static int ATTACK_INDEPENDENT_CASTLE = 21;
        public final static int ARMY_DONATION = 22;
        public final static int SET_RACE = 23;
        public final static int SPY_ALLIANCE_CASTLE = 24;
        public final static int SPY_ALLIANCE_CASTLE_2 = 25;
        public final static int TO_RALLY_POINT = 26;
        public final static int SPY_ON_RALLY_POINT = 27;
        public final static int BOOKMARK = 28;
        public final static int SHOW_PLAYER = 29;
        public final static int DESTROY_COLONY = 30;
        public final static int SPY_2 = 31;
    }

    /**
     * In parseBlock, codes 1 to 5 choose which player, alliance or terrain fields are filled,
     * while 600 to 602 reach the default branch, which only logs.
     */
    public static final class ObjectType {
        public final static int VILLAGE = 1;
        public final static int OTHER_PLAYER_COLONY = 2;
        public final static int ALLIANCE_CASTLE = 3;
        public final static int ALLIANCE_RALLY_POINT = 4;
        public final static int TERRAIN = 5;
        public final static int CARAVAN = 600;
        public final static int RIDERS_OUTGOING = 601;
        public final static int RIDERS_INCOMING = 602;
    }
}
