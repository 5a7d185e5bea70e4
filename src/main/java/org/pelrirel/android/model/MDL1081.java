/*
 * Empty subclass of MessagesPrivateHome_1080_Model, the same base as MDL1080, with no members.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesPrivateHome_1080_Model;

public class MDL1081 extends MessagesPrivateHome_1080_Model {
}
