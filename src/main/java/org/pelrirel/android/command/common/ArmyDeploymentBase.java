/*
 * Groups the army deployment requests. Each static method calls prepare(screen), builds
 * CommandParams with uid 1406 and a cmd naming the action, and sends them under command 1182.
 * Load, fortress repair and moving all units out add nothing more, and a formation change adds one
 * argument. moveIn and moveOut each add one unit type with its count.
 */
package org.pelrirel.android.command.common;

import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.command.CommandParams;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class ArmyDeploymentBase extends BaseCmdHelper {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1406");

	public ArmyDeploymentBase() {
	}

	@CommandMethod("deployment.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		commandParams.put("uid", "1406");
		commandParams.put("cmd", "load");
		sendCommand("1182", commandParams);
	}

	public static void doRepairFortress(Screen screen) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		commandParams.put("uid", "1406");
		commandParams.put("cmd", "repairFortress");
		sendCommand("1182", commandParams);
	}

	/**
	 * The unit type becomes the element key, so type spear with count 10 is sent as
	 * params[units][spear]=10. A null or empty count is dropped by put, and the request then
	 * carries no units entry.
	 */
	public static void doMoveArmyIn(Screen screen, String unitType,
			String unitCount) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		commandParams.put("uid", "1406");
		commandParams.put("cmd", "moveIn");
		commandParams.putArrayArg("units", unitType, unitCount);
		sendCommand("1182", commandParams);
	}

	/**
	 * Uses the same key layout as doMoveArmyIn; only cmd differs, being moveOut.
	 */
	public static void doMoveArmyOut(Screen screen, String unitType,
			String unitCount) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		commandParams.put("uid", "1406");
		commandParams.put("cmd", "moveOut");
		commandParams.putArrayArg("units", unitType, unitCount);
		sendCommand("1182", commandParams);
	}

	public static void doMoveAllArmyOut(Screen screen) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		commandParams.put("uid", "1406");
		commandParams.put("cmd", "moveAllArmyOut");
		sendCommand("1182", commandParams);
	}

	/**
	 * The formation id is sent as params[formation]; a null or empty id leaves only uid and cmd.
	 */
	public static void doChangeFormation(Screen screen, String formationId) {
		prepare(screen);
		CommandParams commandParams = new CommandParams();
		commandParams.put("uid", "1406");
		commandParams.put("cmd", "changeFormation");
		commandParams.putArg("formation", formationId);
		sendCommand("1182", commandParams);
	}
}
