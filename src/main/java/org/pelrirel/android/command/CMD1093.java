/*
 * Adds nothing to DeleteNote, so all of its behaviour is inherited from that class.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.DeleteNote;

public class CMD1093 extends DeleteNote {
}
