/*
 * Declares a command class with no members of its own, so everything comes from BaseCmdHelper.
 */
package org.pelrirel.android.command;

public class CMD1091 extends BaseCmdHelper {
}
