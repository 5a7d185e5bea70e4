/*
 * Empty subclass of MessagesPrivateConversation_1082_Model, identical in content to MDL1083.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesPrivateConversation_1082_Model;

public class MDL1084 extends MessagesPrivateConversation_1082_Model {
}
