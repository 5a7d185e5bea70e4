/*
 * Adds no members; command 1406 takes all its behaviour from ArmyDeploymentBase.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.ArmyDeploymentBase;

public class CMD1406 extends ArmyDeploymentBase{
}
