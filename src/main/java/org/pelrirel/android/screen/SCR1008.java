/*
 * Collects the password as the second registration step, on the same layout and input ids as
 * SCR1007. prepareScreen restores the username and any earlier password from the arguments and
 * masks the field. The next button checks the length and navigates to screen 1009 with the
 * arguments bundle updated with both values. Going back also writes the current values into that
 * bundle, so the field can be refilled from it when the screen is prepared again.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1008;
import org.pelrirel.android.utils.LogUtils;

public class SCR1008 extends SimpleScreen {

    public static final String PASSWORD_ARG = "password";

    private static final String TAG = LogUtils.makeLogTag("SCR1008");

    /**
     * Only passed through from the arguments to the next screen; it is not shown here.
     */
    private String username;
    private EditText passwordField;

    public SCR1008() {
        super();
        this.title = R.string.scr1008_title;

        this.mMainLayout = R.layout.scr1007_main;

        this.model = new MDL1008();
    }

    @Override
    protected void prepareScreen() {
        hideCloseButton();
        Bundle args = getArguments();
        // Defaults to empty so the field is cleared when the arguments carry no password.
        String password = "";
        if (args != null) {
            username = args.getString(SCR1007.USERNAME_ARG);
            String passwordFromArgs = args.getString(PASSWORD_ARG);
            if (passwordFromArgs != null) {
                password = passwordFromArgs;
            }
        }

        mMainView.findViewById(R.id.scr1007_btn_previous).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1007_btn_next).setOnClickListener(mClickListener);

        String passwordText = String.format("%s:", getRealString(R.string.io_checker_str_login_password));
        TextView txtPassword = (TextView) mMainView.findViewById(R.id.txt_user_pass);
        txtPassword.setText(passwordText);
        TextView txtPasswordHint = (TextView) mMainView.findViewById(R.id.txt_user_pass_hint);
        txtPasswordHint.setText(getRealString(R.string.io_register_str_error_pass_short));
        passwordField = (EditText) mMainView.findViewById(R.id.txt_input);
        // Masks the typed characters, since the layout is shared with the username step.
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordField.setText(password);
        passwordField.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onLoad() {
    }

    @Override
    public void update() {
    }

    @Override
    protected void dispatchClick(int v) {
        String password = passwordField.getText().toString();
        switch (v) {
            case R.id.scr1007_btn_previous:
                getActivity().onBackPressed();
                break;
            case R.id.scr1007_btn_next:
                // Accepts 6 to 15 characters inclusive: "abcde" (5) is rejected and "abcdef" (6)
                // passes.
                if (password.length() < 6 || password.length() > 15) {
                    showNegativeFeedback(R.string.io_register_str_error_pass_short);
                } else {
                    Bundle args = getAndEditArgs();
                    App.navigate(1009, args);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean shouldNavigateBack = super.onBackPressed();
        getAndEditArgs();
        return shouldNavigateBack;
    }

    /**
     * Writes into the bundle returned by getArguments without a null check, so it relies on the
     * screen having been given arguments; the same bundle object is returned.
     */
    private Bundle getAndEditArgs() {
        String password = passwordField.getText().toString();
        Bundle args = getArguments();
        args.putString(SCR1007.USERNAME_ARG, username);
        args.putString(PASSWORD_ARG, password);
        return args;
    }

    @Override
    protected String getUid() {
        return "1008";
    }

}
