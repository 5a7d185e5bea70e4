/*
 * Collects the email and the licence agreement as the last registration step, then registers the
 * account. The username and password arrive in the arguments and are only passed on. The next
 * button requires the checkbox to be ticked and the email to pass EmailUtils.isValidMail before
 * CMD1009 sends all three values. A model error is reported through update, while a successful
 * register result saves the credentials, stores the mobile token as the session id and opens
 * either the village activity or screen 1010.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.VillageActivity;
import org.pelrirel.android.command.CMD1009;
import org.pelrirel.android.model.MDL1009;
import org.pelrirel.android.utils.EmailUtils;
import org.pelrirel.android.utils.LogUtils;

public class SCR1009 extends SimpleScreen {

    public static final String EMAIL_ARG = "email";
    private static final String TAG = LogUtils.makeLogTag("SCR1009");

    private Button btnNext;
    private Button btnPrevious;
    private EditText txtInput;
    private CheckBox agree;
    private TextView strIAgree;

    /**
     * Read from the arguments in prepareScreen; they stay null when there are none.
     */
    private String username;
    private String password;

    // set while a registration started by the user is pending
    private boolean cmdRegister = false;

    public SCR1009() {
        super();
        this.title = R.string.scr1009_title;

        this.mMainLayout = R.layout.scr1009_main;

        this.model = new MDL1009();
    }

    @Override
    protected void prepareScreen() {
        hideCloseButton();
        TextView txtMailPass = (TextView) mMainView.findViewById(R.id.email_text);
        String mailPass = String.format("%s:", getRealString(R.string.io_common_words_str_email));
        txtMailPass.setText(mailPass);

        txtInput = (EditText) mMainView.findViewById(R.id.txt_input);
        agree = (CheckBox) mMainView.findViewById(R.id.scr1009_agree);
        strIAgree = (TextView) mMainView.findViewById(R.id.str_I_agree);
        btnPrevious = (Button) mMainView.findViewById(R.id.scr1007_btn_previous);
        btnNext = (Button) mMainView.findViewById(R.id.scr1007_btn_next);

        Bundle args = getArguments();
        if (args != null) {
            username = args.getString(SCR1007.USERNAME_ARG);
            password = args.getString(SCR1008.PASSWORD_ARG);
            // A previously typed email is restored when the arguments carry one, as getAndEditArgs
            // stores it on back.
            String email = args.getString(EMAIL_ARG);
            if (email != null) {
                txtInput.setText(email);
            }
        }

        txtInput.requestFocus();
        btnPrevious.setOnClickListener(mClickListener);
        btnNext.setOnClickListener(mClickListener);
        // The checkbox is registered too but has no case in dispatchClick, so its clicks fall to
        // the default branch and only toggle its own checked state.
        agree.setOnClickListener(mClickListener);
        strIAgree.setOnClickListener(mClickListener);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(txtInput, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onLoad() {
    }

    @Override
    public void update() {
        MDL1009 mdl = (MDL1009) model;
        // On a model error, shows the model's own message and clears the pending registration
        // flag.
        if (mdl.hasError()) {
            showNegativeFeedback(mdl.getErrorMessage());
            cmdRegister = false;
        }
    }

    @Override
    protected void dispatchClick(int v) {
        switch (v) {
            case R.id.scr1007_btn_previous:
                getActivity().onBackPressed();
                break;
            case R.id.scr1007_btn_next:
                btnRegisterClicked();
                break;
            case R.id.str_I_agree:
                App.navigate(1433);
                break;
            default:
                break;
        }
    }

    private void btnRegisterClicked() {
        // The agreement is checked before the email, so an unticked box is reported even when the
        // email is also invalid.
        if (agree.isChecked()) {
            doRegister();
        } else {
            showNegativeFeedback(R.string.str_license_agreement_accept);
        }
    }

    private void doRegister() {
        String email = txtInput.getText().toString();
        if (EmailUtils.isValidMail(email)) {
            cmdRegister = true;
            // Empties the shared cookie store before the register command is sent.
            App.cookieStore.clear();
            CMD1009.doRegister(this, username, password, email);

        } else {
            showNegativeFeedback(R.string.io_register_str_error_email);
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean shouldNavigateBack = super.onBackPressed();
        getAndEditArgs();
        return shouldNavigateBack;
    }

    /**
     * Same bundle update as in SCR1008 plus the typed email; it also relies on the screen having
     * arguments.
     */
    private Bundle getAndEditArgs() {
        String email = txtInput.getText().toString();
        Bundle args = getArguments();
        args.putString(SCR1007.USERNAME_ARG, username);
        args.putString(SCR1008.PASSWORD_ARG, password);
        args.putString(EMAIL_ARG, email);
        return args;
    }

    @Override
    public void onCmdSuccess(String uid, String action, String content) {
        super.onCmdSuccess(uid, action, content);
        // Unlike SCR1007, the uid is not compared; any successful register action with an
        // error-free model completes registration.
        if ("register".equals(action) && !model.hasError()) {
            App.saveUsernameAndPassword(username, password);
            cmdRegister = false;
            processSuccessfulRegistration();
        }
    }

    private void processSuccessfulRegistration() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The token of the input's window is used to hide the keyboard before leaving the screen.
        IBinder windowToken = txtInput.getWindowToken();

        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        MDL1009 mdl = (MDL1009) model;
        App.SESSION_ID = mdl.mobileToken;
        // A null or empty mobile token leaves the user on this screen with no further action.
        if (App.SESSION_ID != null && App.SESSION_ID.length() > 0) {
            // An isArabic result goes straight to the village activity and finishes this one,
            // skipping the race choice on screen 1010.
            if (mdl.isArabic) {
                // launch village activity immediately
                Intent intent = new Intent(getActivity(), VillageActivity.class);
                startActivity(intent);
                getActivity().finish();
            } else {
                App.navigate(1010);
            }
        }
    }

    @Override
    protected String getUid() {
        return "1009";
    }

}
