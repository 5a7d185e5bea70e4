/*
 * Loads command 1293, takes a loan of a given size and pays it off, each under uid 1293. LoanType
 * supplies the size: its toString returns the lower-case string that is sent as the type argument.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1293 extends BaseCmdHelper {

    private static final String TAG = LogUtils.makeLogTag("CMD1293");

    @CommandMethod("bank.json")
    public static void doLoad(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1293");
        params.put("cmd", "load");
        sendCommand("1293", params);
    }

    /**
     * A null loanType throws on toString after prepare has run but before sendCommand is reached;
     * LoanType.MEDIUM sends type=medium.
     */
    public static void doTakeLoan(Screen screen, LoanType loanType) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1293");
        params.put("cmd", "takeLoan");
        params.putArg("type", loanType.toString());
        sendCommand("1293", params);
    }

    public static void doPayOff(Screen screen) {
        prepare(screen);
        CommandParams params = new CommandParams();
        params.put("uid", "1293");
        params.put("cmd", "payOff");
        sendCommand("1293", params);
    }

    public enum LoanType {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large");

        private String type;

        LoanType(String type) {
            this.type = type;
        }

        /**
         * Overridden so the value sent is the lower-case string, not the constant name such as
         * MEDIUM.
         */
        @Override
        public String toString() {
            return type;
        }
    }
}
