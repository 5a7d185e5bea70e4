/*
 * Sends commands for id 1142: load takes no arguments, and doSetTax sends cmd set with four values
 * keyed wood, iron, stone and gold through putArg, after prepare.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;

public class CMD1142 extends BaseCmdHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1142");

	@CommandMethod("allianceTaxCurrent.json")
	public static void doLoad(Screen screen) {
		prepare(screen);
		
		CommandParams params = new CommandParams();
		params.put("uid", "1142");
		params.put("cmd", "load");
		sendCommand("1142", params);
	}
	
	/**
	 * Each tax parameter carries a CommandParameter annotation with the same value, but the method
	 * never reads it. The four strings are passed on unchanged, in the order wood, iron, stone,
	 * gold.
	 */
	public static void doSetTax(Screen screen, @CommandParameter("12") String taxWood, @CommandParameter("12") String taxIron, @CommandParameter("12") String taxStone,
	                            @CommandParameter("12") String taxGold) {
		prepare(screen);

		CommandParams params = new CommandParams();
		params.put("uid", "1142");
		params.put("cmd", "set");
		params.putArg("wood", taxWood);
		params.putArg("iron", taxIron);
		params.putArg("stone", taxStone);
		params.putArg("gold", taxGold);
		sendCommand("1142", params);
	}
}
