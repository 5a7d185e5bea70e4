/*
 * Groups integer status codes from 0 to 8 as public constants with no behaviour; an uninitialised
 * int field reads as NO_STATUS.
 */
package org.pelrirel.android.utils;

public class AllianceStatus {
	public static final int NO_STATUS = 0;
	public static final int BLOCKED = 1;
	public static final int VACATION = 2;
	public static final int SILENCED = 3;
	public static final int BANNED = 4;
	public static final int CAPITULATED = 5;
	public static final int HOLIDAY_PROTECTION = 6;
	public static final int MONEY_BOX = 7;
	public static final int BEGGINER_PROTECTION = 8;
}
