/*
 * Subclass of EspionageSendSpies_1198_Model that adds no fields or behavior.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EspionageSendSpies_1198_Model;

public class SendSpiesModel extends EspionageSendSpies_1198_Model {

}
