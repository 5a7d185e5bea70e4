/*
 * Declares nothing; everything it offers comes from ArmyDeploymentBase.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.ArmyDeploymentBase;

public class CMD1321 extends ArmyDeploymentBase {

}
