/*
 * Collects numeric error codes as public int constants, so callers can compare a received code
 * against a named value; the class holds no state or behaviour.
 */
package org.pelrirel.android.utils;

public class ErrorCodes {
	public static final int SESSION_EXPIRED = 9999;
	public static final int LOGGED_FROM_OTHER_PLACE = 9998;
	public static final int USER_BLOCKED = 4748;
	public static final int USER_BANNED = 4767;
	public static final int ERA_HAS_ENDED = 4750;
	public static final int USER_EXPELLED_FROM_ALLIANCE = 1119;
	public static final int USER_CANNOT_CREATE_ALLIANCE = 1120;
	public static final int BUY_RESOURCE_WHILE_PRICE_CHANGED = 1290;
	public static final int CANNOT_CHOOSE_ARMY_WHEN_UNDER_ATTACK = 2404; 
}
