package org.pelrirel.android.screen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.pelrirel.android.R;

public class UpdateVersionDialog extends DialogScreen {

    private int layout = R.layout.update_version_dialog_layout;

    /**
     * Keeps the message in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static UpdateVersionDialog newInstance(CharSequence message) {
        UpdateVersionDialog dialog = new UpdateVersionDialog();
        Bundle args = new Bundle();
        args.putCharSequence("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Back presses and outside touches do not dismiss the dialog, so the update button is its
        // only action.
        setCancelable(false);
        View view = inflater.inflate(layout, container, false);
        Bundle args = getArguments();
        // With no arguments, neither the title nor the message is set, and the layout's own text
        // shows.
        if (args != null) {
            setTitle(view, args);
            setMessage(view, args);
        }
        view.findViewById(R.id.update_version_dialog_update_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fallback used only if the package manager lookup below fails; that lookup
                // normally returns the running app's own package name.
                String packageName = "org.pelrirel.android";
                try {
                    packageName = getActivity().getApplicationContext().getPackageManager()
                            .getPackageInfo(getActivity().getPackageName(), 0).packageName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                startActivity(intent);
            }
        });
        return view;
    }

    private void setMessage(View view, Bundle args) {
        String dialogText = args.getString("message");
        // A null or empty message makes view creation fail instead of showing a blank dialog.
        if (TextUtils.isEmpty(dialogText)) {
            throw new RuntimeException("No dialog message supplied to dialog.");
        }
        ((TextView) view.findViewById(R.id.update_version_dialog_text)).setText(dialogText);
    }

    private void setTitle(View view, Bundle args) {
        // The title comes from a fixed string resource; the arguments are not read for it.
        String dialogName = getRealString(R.string.update_version_dialog_title);
        ((TextView) view.findViewById(R.id.update_version_dialog_title)).setText(dialogName);
    }
}
