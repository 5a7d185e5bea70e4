/*
 * Subclass that adds nothing; all behavior comes from MoveArmyCurrent_1183_Model.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MoveArmyCurrent_1183_Model;

public class MoveArmyScreenBaseModel extends
		MoveArmyCurrent_1183_Model {}
