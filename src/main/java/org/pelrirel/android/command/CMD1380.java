package org.pelrirel.android.command;

import org.pelrirel.android.command.common.ArmyDeploymentBase;

/**
 *         Army Deployment base command.
 */
public class CMD1380 extends ArmyDeploymentBase {
}
