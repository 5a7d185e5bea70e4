/*
 * A pageable message list with two modes, DEFAULT and OPTIONS, each showing its own footer view
 * chosen by the subclass through getFooterIdByState. setState swaps the footers, runs the mode
 * hook and redraws rows. After any successful command other than "load", the checked message keys
 * are cleared and the screen returns to DEFAULT.
 */
package org.pelrirel.android.screen;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.pelrirel.android.R;

public abstract class MessagesBaseScreen<T> extends
        PageableListScreen<T> {

    protected enum ScreenState {
        DEFAULT, OPTIONS
    }

    protected ScreenState state = ScreenState.DEFAULT;
    protected Set<String> checkedItems = new HashSet<String>();

    /**
     * The old footer is hidden before the new one is shown, so setting the current state again
     * leaves its footer visible.
     */
    protected void setState(ScreenState newState) {
        ScreenState oldState = state;
        state = newState;
        getFooterByState(oldState).setVisibility(View.GONE);
        getFooterByState(state).setVisibility(View.VISIBLE);
        switch (state) {
        case DEFAULT:
            setDefaultState();
            break;
        case OPTIONS:
            setOptionsState();
            break;
        }
        mAdapter.notifyDataSetChanged();
    }

    private View getFooterByState(ScreenState state) {
        int footerId = getFooterIdByState(state);
        return mFooter.findViewById(footerId);
    }

    protected void setDefaultState() {
    }

    protected void setOptionsState() {
    }

    @Override
    public void onCmdSuccess(String cmdActionId, String actionId, String xml) {
        super.onCmdSuccess(cmdActionId, actionId, xml);
        // Only a successful "load" keeps the current selection and mode.
        if (!"load".equals(actionId)) {
            checkedItems.clear();
            setState(ScreenState.DEFAULT);
        }
    }

    protected abstract int getFooterIdByState(ScreenState state);

    @Override
    protected String getEmptyListMsg() {
        return getRealString(R.string.str_no_messages_found_mobile);
    }

}
