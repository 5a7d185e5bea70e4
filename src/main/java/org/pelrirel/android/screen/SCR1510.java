/*
 * Yes/no confirmation dialog that shows the "message" argument and reports the answer through
 * App.navigateBackFromDialog. Each button builds a bundle with "dialog" set to "confirmation", the
 * caller's dialog_name echoed back, and "result" true for yes or false for no. The echoed name
 * lets the receiver tell which confirmation was answered.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class SCR1510 extends DialogScreen {

    /**
     * Copied from the arguments so the click handlers, which run later, can echo it back; it stays
     * null when there are no arguments.
     */
    private String dialogName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.scr1510_layout, container, false);

        Bundle args = getArguments();
        if (args != null) {
            ((TextView) view.findViewById(R.id.scr1510_textview_info))
                    .setText(args.getString("message"));
            dialogName = args.getString("dialog_name");
            // A bundle whose dialog_name is missing or empty fails at view creation instead of
            // later sending an unnamed result. With no arguments at all the check is skipped.
            if (TextUtils.isEmpty(dialogName)) {
                throw new RuntimeException(
                        "No dialog_name supplied to dialog.");
            }
        }

        // Yes and no build the same bundle except for the boolean, and each uses SCR1510.this
        // because plain this would be the listener.
        view.findViewById(R.id.scr1510_button_yes).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle result = new Bundle();
                        result.putString("dialog", "confirmation");
                        result.putString("dialog_name", dialogName);
                        result.putBoolean("result", true);
                        App.navigateBackFromDialog(SCR1510.this, result);
                    }
                });

        view.findViewById(R.id.scr1510_button_no).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle result = new Bundle();
                        result.putString("dialog", "confirmation");
                        result.putString("dialog_name", dialogName);
                        result.putBoolean("result", false);
                        App.navigateBackFromDialog(SCR1510.this, result);
                    }
                });

        return view;
    }

    @Override
    protected String getUid() {
        return "1510";
    }
}
