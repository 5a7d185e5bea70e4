/*
 * Base for dialog-style screens. It defines the Bundle keys used to pass dialog results back, and
 * when its view is created it removes the dialog window's title and stops the dialog from being
 * closed by back press or by a touch outside. It returns null from onCreateView, so it builds no
 * content view itself.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.pelrirel.android.utils.LogUtils;

public class DialogScreen extends Screen {
    protected static final String TAG = LogUtils.makeLogTag("Dialog");
    public static final String RESULT = "result";
    /**
     * Key under which a result names its dialog; DeploymentScreen.onDialogClosed reads
     * "dialog_name" to recognise the picker.
     */
    public static final String DIALOG_NAME = "dialog_name";
    public static final String MESSAGE = "message";
    public static final String YES = "yes";
    public static final String NO = "no";

    public DialogScreen() {
    }

    public DialogScreen(Bundle args) {
        super(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
