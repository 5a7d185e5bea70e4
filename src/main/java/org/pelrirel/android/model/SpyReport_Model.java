/*
 * Interface holding three shared key constants: unit_type, unit_count and race.
 */
package org.pelrirel.android.model;

public interface SpyReport_Model {

	public static final String UNIT_TYPE = "unit_type";
	public static final String UNIT_COUNT = "unit_count";
	public static final String RACE = "race";
}
