/*
 * Integer codes 1, 2 and 3 for three kinds of transport mission.
 */
package org.pelrirel.android.utils;

public class TransportMissionTypes {
    public final static int IMPERIAL_TRANSPORT = 1;
    public final static int COLONY_TRANSPORT = 2;
    public final static int GOLD_TRANSPORT = 3;
}
