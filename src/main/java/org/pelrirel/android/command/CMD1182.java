package org.pelrirel.android.command;

import org.pelrirel.android.command.common.ArmyDeploymentBase;

/**
 * Army deployment 1182 cmd helper
 */
public class CMD1182 extends ArmyDeploymentBase {}
