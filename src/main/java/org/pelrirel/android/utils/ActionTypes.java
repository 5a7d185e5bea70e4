/*
 * Groups integer action codes as public constants with no state or behaviour.
 */
package org.pelrirel.android.utils;

public class ActionTypes {

	public static final int PILLAGE = 0;	
	public static final int FORTRESS_SIEGE = 1;
	public static final int FIELD_BATTLE = 2;
	/**
	 * No constant takes the value 3, so these codes are not contiguous.
	 */
	public static final int ANNEX = 4;
	public static final int RELOCATION = 5;
	public static final int VASSAL = 6;
	public static final int COLONIZATION = 7;
	public static final int TO_ALLY_COLONY = 8;
	
}
