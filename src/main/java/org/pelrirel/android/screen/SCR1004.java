/*
 * Logs a user in. onLoad clears the realm and session ids and the cookie store, then refills the
 * username and password fields from shared preferences, and the login button sends both field
 * values through CMD1004. On the reply, onCmdSuccess saves the credentials or clears the password.
 * update then either navigates to screen 1430 on a login error or, given a non-empty session id,
 * starts BorderGate and finishes this activity.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.BorderGate;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1004;
import org.pelrirel.android.model.MDL1004;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.SharedPreferencesUtils;

public class SCR1004 extends SimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1004");

    private String username;
    private String password;

    public SCR1004() {
        title = R.string.scr1004_title;
        mMainLayout = R.layout.scr1004_main;
        this.model = new MDL1004();
    }

    @Override
    protected void prepareScreen() {
        hideCloseButton();
        mMainView.findViewById(R.id.buttonLogin).setOnClickListener(mClickListener);
        TextView usernameTextView = (TextView) mMainView.findViewById(R.id.textViewUsername);
        // Only the label text is built here: the field name followed by a colon. This local does
        // not touch the username field used by doLogin.
        String username = String.format("%s:", getRealString(R.string.username));
        usernameTextView.setText(username);
        TextView passwordTextView = (TextView) mMainView.findViewById(R.id.textViewPassword);
        String password = String.format("%s:", getRealString(R.string.password));
        passwordTextView.setText(password);
    }

    @Override
    protected void onLoad() {
        App.REALM_ID = "";
        App.SESSION_ID = "";
        initCredentialsFields();

        // Each load discards the previous session's ids and cookies before the user logs in again.
        App.cookieStore.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        final EditText loginPassET = getEditText(R.id.editTextPassword);
        // Focus goes to the password field first and then to the username field, so the username
        // field ends up focused when the soft keyboard is shown for it.
        loginPassET.requestFocus();
        final EditText loginEmailET = getEditText(R.id.editTextUsername);
        loginEmailET.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(loginEmailET, 0);
    }

    /**
     * Retrieves saved username and password from shared preferences file and
     * writes them in the corresponding fields.
     */
    private void initCredentialsFields() {
        String usernameKey = "username";
        String passwordKey = "password";
        initFieldFromSharedPrefs(R.id.editTextUsername, usernameKey);
        initFieldFromSharedPrefs(R.id.editTextPassword, passwordKey);
    }

    /**
     * Retrieves value from shared preferences and initializes the editText view
     * with id 'viewId' with the retrieved value. If no value is stored
     * it initializes the editText's text with the empty string instead.
     * 
     * @param viewId
     *            - The id of the view to be initialized.
     * @param key
     *            - The key by which the value will be retrieved.
     */
    private void initFieldFromSharedPrefs(int viewId, String key) {
        EditText editTextView = getEditText(viewId);

        // getEditText returns null when the id is missing or is not an EditText, and then the
        // field is skipped. A key that was never saved yields the empty default.
        if (editTextView != null) {
            String value = SharedPreferencesUtils.getString(key, "");
            editTextView.setText(value);
        }
    }

    @Override
    public void update() {
        MDL1004 mdl1004 = (MDL1004) model;

        if (mdl1004.errorLogin) {
            App.navigate(Integer.valueOf(1430));
        } else {
            App.SESSION_ID = mdl1004.sessionId;
            // A null or empty session id means the reply carried no session, so the screen stays
            // where it is.
            if (App.SESSION_ID != null && App.SESSION_ID.length() > 0) {
                Intent intent = new Intent(getActivity(), BorderGate.class);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDialogClosed(Bundle data) {
        // Only results from the dialog named "login error dialog" are handled. "try again" empties
        // the password for retyping, and "forgot password" navigates to screen 1431.
        if (data != null && data.getString("dialog_name").equals("login error dialog")) {
            if (data.getString("result").equals("try again")) {
                getEditText(R.id.editTextPassword).setText("");
            } else if (data.getString("result").equals("forgot password")) {
                App.navigate(Integer.valueOf(1431));
            }
        }
    }

    private void doLogin() {
        EditText uEdit = getEditText(R.id.editTextUsername);
        // The values are kept in fields because onCmdSuccess needs them after the reply arrives,
        // to save the credentials.
        username = uEdit.getText().toString();
        EditText passEdit = getEditText(R.id.editTextPassword);
        password = passEdit.getText().toString();
        CMD1004.doLogin(this, username, password);
    }

    @Override
    protected void dispatchClick(int id) {
        switch (id) {
        case R.id.buttonLogin:
            doLogin();
            break;
        default:
            break;
        }
    }

    @Override
    protected String getUid() {
        return "1004";
    }

    @Override
    public void onCmdSuccess(String uid, String action, String content) {
        super.onCmdSuccess(uid, action, content);
        // Credentials are saved here only when the model reports no login error; a failed attempt
        // instead clears the password field.
        if (!((MDL1004) model).errorLogin) {
            App.saveUsernameAndPassword(username, password);
        } else {
            getEditText(R.id.editTextPassword).setText("");
        }
    }

    /**
     * Returns EditText by it's id.
     * 
     * @param id
     *            - The id of the requested EditText.
     * @return editTextView - The EditText with the given id.
     */
    private EditText getEditText(int id) {
        // Searches the whole activity's view tree, not just mMainView. It returns null for a
        // missing id or for a view of another type.
        View editTextView = getActivity().findViewById(id);

        if (editTextView != null && editTextView instanceof EditText) {
            editTextView = (EditText) editTextView;
        } else {
            editTextView = null;
        }

        return (EditText) editTextView;
    }
}
