/*
 * Counter-espionage half of a two-screen tab pair. The CounterEspionageScreen base drives the
 * screen, and this subclass supplies an MDL1333 model. It sends the initial load, the reload after
 * each province swipe and each counter-espionage request through CMD1333.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1333;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1333;

public class SCR1333 extends CounterEspionageScreen {

    public SCR1333() {
        title = R.string.scr1333_title;
    }

    @Override
    public BaseModel createModel() {
        return new MDL1333();
    }

    @Override
    protected void prepareScreen() {
        // Tab 1334 is the uid of SCR1334, whose tabs point back here with 1333; the tab marked 0
        // and true is this screen's own.
        this.addTab(R.string.scr1194_tab_espionage, 1334, false);
        this.addTab(R.string.scr1194_tab_counter_espionage, 0, true);
    }

    @Override
    public void onProvinceRequestNext() {
        // The swipe call comes before doLoad, so the reload is sent only after the swipe has been
        // made.
        App.swipeNext();
        CMD1333.doLoad(this);
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1333.doLoad(this);
    }
    
    @Override
    protected void onLoad() {
        CMD1333.doLoad(this);
    }

    @Override
    protected void doCounterEspionage(String reportId) {
        CMD1333.counterEspionage(this, reportId);        
    }

    @Override
    protected String getUid() {
        return "1333";
    }

}
