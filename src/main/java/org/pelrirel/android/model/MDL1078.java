/*
 * Empty subclass of MessagesInitConversation_1078_Model; every member is inherited unchanged.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesInitConversation_1078_Model;

public class MDL1078 extends MessagesInitConversation_1078_Model {
}
