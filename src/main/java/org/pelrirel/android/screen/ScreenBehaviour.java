package org.pelrirel.android.screen;

import android.view.ViewGroup;

/**
 * Hook applied to a screen before its content is drawn.
 */
public interface ScreenBehaviour {

    /**
     * It is called in onViewCreated and right before content drawing.
     * <p/>
     * It is meant for simple view manipulations, adding listeners and etc.
     */
    public void doApplyBeforeDrawScreenContent(Screen screen, ViewGroup container);

}
