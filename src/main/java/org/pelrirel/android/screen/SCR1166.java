/*
 * A password-change form with fields for the current password, the new one and a confirmation.
 * Nothing is loaded, so onLoad and update do nothing. On open, prepareScreen focuses the
 * current-password field and asks for the soft keyboard. The change button calls
 * CMD1166.changePassword with the current and new passwords. It does so only when the new and
 * confirmation texts match and isValidPass passes.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1166;
import org.pelrirel.android.model.MDL1166;
import org.pelrirel.android.utils.LogUtils;

public class SCR1166 extends SimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1166");
    private EditText txtCurrentPass, txtNewPass, txtConfirmPass;
    private Button btnChangePass;

    public SCR1166() {
        title = R.string.scr1166_title;
        mMainLayout = R.layout.scr1166_main;
        model = new MDL1166();
    }

    @Override
    protected void prepareScreen() {
        txtCurrentPass = (EditText) mMainView.findViewById(R.id.scr1166_txt_current_pass);
        txtNewPass = (EditText) mMainView.findViewById(R.id.scr1166_txt_new_pass);
        txtConfirmPass = (EditText) mMainView.findViewById(R.id.scr1166_txt_confirm_pass);
        btnChangePass = (Button) mMainView.findViewById(R.id.scr1166_btn_change_pass);
        btnChangePass.setOnClickListener(mClickListener);
        // Focus goes to the current-password field and the keyboard is requested implicitly, so
        // typing can start at once.
        txtCurrentPass.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(txtCurrentPass, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onLoad() {

    }

    @Override
    public void update() {

    }

    @Override
    protected void dispatchClick(int viewId) {
        switch (viewId) {
            case R.id.scr1166_btn_change_pass:
                // String.equals compares exactly, case included. A mismatch sends nothing and
                // shows no message.
                if (txtNewPass.getText().toString().equals(txtConfirmPass.getText().toString())) {
                    String newPass = txtNewPass.getText().toString();
                    if (isValidPass(newPass)) {
                        CMD1166.changePassword(this,
                                txtCurrentPass.getText().toString(), newPass);
                    }
                }
        }
    }

    /**
     * Password check; the pattern and length results are not used,
     * so every password is currently accepted.
     *
     * @param newPass the given string to be tested as input
     * @return always true
     */
    private boolean isValidPass(String newPass) {
        newPass.matches("^[A-Za-z0-9]+$");
        newPass.length();
        return true;
    }

    @Override
    protected String getUid() {
        return "1166";
    }
}
