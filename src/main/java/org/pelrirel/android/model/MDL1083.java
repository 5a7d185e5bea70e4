/*
 * Empty subclass of MessagesPrivateConversation_1082_Model; every member is inherited unchanged.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesPrivateConversation_1082_Model;

public class MDL1083 extends MessagesPrivateConversation_1082_Model {
}
