/*
 * Gives AttackPlayerFirstStep_1188_Model a second name and adds no members.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AttackPlayerFirstStep_1188_Model;

public class AttackPlayerBaseModel extends AttackPlayerFirstStep_1188_Model {

}
