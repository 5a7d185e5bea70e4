package org.pelrirel.android.utils;

import android.widget.Button;

import org.pelrirel.android.R;

/**
 * Keeps the enabled flag and the background in step. Use these instead of calling setEnabled
 * alone, so the button's look matches its state.
 */
public class UIUtils {
    /** * Disable a Button by changing its background and enabled flag. */
    public static void disableButton(Button btn){
        btn.setEnabled(false);
        btn.setBackgroundResource(R.drawable.img_button_default_inactive);
    }
    
    /** * Enable a Button by changing its background and enabled flag. */
    public static void enableButton(Button btn){
        btn.setEnabled(true);
        btn.setBackgroundResource(R.drawable.img_button_default);
    }

}
