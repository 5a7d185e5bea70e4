/*
 * Gives EspionageCounterEspionage_1194_Model a second name and adds no members.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EspionageCounterEspionage_1194_Model;

public class CounterEspionageBaseModel extends EspionageCounterEspionage_1194_Model {

}
