/*
 * Collects the username as the first registration step. prepareScreen fills a shared input layout
 * with the name passed in under USERNAME_ARG. The next button checks the name's length and sends
 * CMD1007 with it, and onCmdSuccess moves to screen 1008 once the load for uid 1007 returns
 * without a model error. The username field carries the typed name from the click to the success
 * callback, where it is written into the arguments bundle that is handed on.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1007;
import org.pelrirel.android.model.MDL1007;
import org.pelrirel.android.utils.LogUtils;

public class SCR1007 extends SimpleScreen {

    public static final String USERNAME_ARG = "username";

    private static final String TAG = LogUtils.makeLogTag("SCR1007");

    /**
     * Starts empty and is overwritten by the argument in prepareScreen and by the input text on
     * each next click.
     */
    private String username;

    public SCR1007() {
        super();

        this.username = "";

        this.title = R.string.scr1007_title;

        this.mMainLayout = R.layout.scr1007_main;

        this.model = new MDL1007();
    }

    @Override
    protected void prepareScreen() {
        hideCloseButton();
        Bundle args = getArguments();
        if (args != null) {
            username = args.getString(USERNAME_ARG);
        }

        mMainView.findViewById(R.id.scr1007_btn_previous).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1007_btn_next).setOnClickListener(mClickListener);

        String usernameText = String.format("%s:",
                getRealString(R.string.io_checker_str_login_username));

        TextView txtUserName = (TextView) mMainView.findViewById(R.id.txt_user_pass);
        txtUserName.setText(usernameText);

        TextView txtUserNameHint = (TextView) mMainView.findViewById(R.id.txt_user_pass_hint);
        // The hint shows the same length message that onButtonNextClicked raises, so the rule is
        // visible before the user submits.
        txtUserNameHint.setText(getRealString(R.string.io_register_str_error_uname_long));

        EditText userName = (EditText) mMainView.findViewById(R.id.txt_input);
        userName.setText(username);
        userName.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(userName, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    protected void onLoad() {
    }

    @Override
    public void update() {
    }

    @Override
    protected void dispatchClick(int v) {
        switch (v) {
            case R.id.scr1007_btn_previous:
                App.navigateBack();
                break;
            case R.id.scr1007_btn_next:
                onButtonNextClicked();
                break;
            default:
                break;
        }
    }

    private void onButtonNextClicked() {
        EditText userName = (EditText) mMainView.findViewById(R.id.txt_input);
        username = userName.getText().toString();
        // Accepts 4 to 15 characters inclusive: "abc" (3) is rejected, "abcd" (4) passes, and a
        // 16-character name is rejected.
        if (username.length() < 4 || username.length() > 15) {
            showNegativeFeedback(R.string.io_register_str_error_uname_long);
        } else {
            CMD1007.doLoad(this, username);
        }
    }

    @Override
    protected String getUid() {
        return "1007";
    }

    /**
     * Reuses the existing arguments bundle so keys already in it stay, and makes a new one only
     * when the screen was given none.
     */
    private Bundle getArgumentsOrNew() {
        Bundle result = getArguments();
        if (result == null) {
            result = new Bundle();
        }
        return result;
    }
    
    @Override
    public void onCmdSuccess(String uid, String action, String content) {
        super.onCmdSuccess(uid, action, content);
        // The step advances only when the action is load, the uid is 1007 and the model holds no
        // error.
        if ("load".equals(action) && "1007".equals(uid)
                && !model.hasError()) {
            Bundle args = getArgumentsOrNew();
            args.putString(SCR1007.USERNAME_ARG, username);
            App.navigate(1008, args);
        }
    }

}
