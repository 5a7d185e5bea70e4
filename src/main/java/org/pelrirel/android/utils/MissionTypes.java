/*
 * Names integer mission type codes numbered 1 through 12, with no gaps and no zero; as plain int
 * constants, nothing checks that a value falls in that range.
 */
package org.pelrirel.android.utils;

public class MissionTypes {
	public static final int ATTACK = 1;
	public static final int MOVE_TO_COLONY = 2;
	public static final int RETURNING = 3;
	public static final int DONATION = 4;
	public static final int ATTACK_INDEPENDENT = 5;
	public static final int ATTACK_INDEPENDENT_RETURNING = 6;
	public static final int MOVE_TO_ANNEXED = 7;
	public static final int COLONIZED = 8;
	public static final int RETURNING_FROM_COLONY = 9;
	public static final int INCOMING_ATTACK = 10;
	public static final int INCOMING_SPY = 11;
	public static final int MOVE_TO_ALLY_COLONY = 12;
}
