/*
 * Shows a titled message with an optional icon and a close button that just dismisses the dialog.
 * The two factories differ only in how the message is given, as a string resource id or as text.
 * onCreateView applies whichever one is present in the arguments.
 */
package org.pelrirel.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.screen.DialogScreen;

/**
 * Dialog for showing informational text 
 * 
 */
public class InfoDialog extends DialogScreen {

    public static final int ID = 5001;
    public static final String ARG_NAME = "infodialogname";
    public static final String ARG_ICON = "infodialogicon";
    public static final String ARG_DESCRIPTION = "infodialogdesc";
    public static final String ARG_DESCRIPTION_STR = "infodialogdescstr";

    /**
     * Stores desc as a resource id; 0 leaves the message from the layout untouched.
     */
    public static InfoDialog newInstance(int icon, String name, int desc) {
        InfoDialog id = new InfoDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, icon);
        args.putString(ARG_NAME, name);
        args.putInt(ARG_DESCRIPTION, desc);
        id.setArguments(args);
        return id;
    }
    
    /**
     * Stores desc as text under its own key, so ARG_DESCRIPTION stays absent and reads as 0.
     */
    public static InfoDialog newInstance(int icon, String name, String desc) {
        InfoDialog id = new InfoDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, icon);
        args.putString(ARG_NAME, name);
        args.putString(ARG_DESCRIPTION_STR, desc);
        id.setArguments(args);
        return id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View buildingsDialogView = inflater.inflate(R.layout.dialog_info, container);
        Bundle cb = getArguments();

        if (cb == null) {
            throw new RuntimeException("no arguments passed to confirm dialog");
        }

        TextView textViewTitle = (TextView) buildingsDialogView.findViewById(R.id.textViewTitle);
        textViewTitle.setText(cb.getString(ARG_NAME));

        TextView textViewInfo = (TextView) buildingsDialogView.findViewById(R.id.textViewInfo);
        ImageView ivIcon = (ImageView) buildingsDialogView.findViewById(R.id.imageViewIcon);
        
        // The icon goes in as a background resource, not the image, and 0 keeps the layout's look.
        if (cb.getInt(ARG_ICON) != 0) {
            ivIcon.setBackgroundResource(cb.getInt(ARG_ICON));
        }
        
        // Reads as 0 for string-built instances, so this branch runs only for the resource-id
        // factory.
        if (cb.getInt(ARG_DESCRIPTION) != 0) {
            textViewInfo.setText(cb.getInt(ARG_DESCRIPTION));
        }
        
        // Applied after the resource id, so text wins if a bundle were to carry both keys.
        if (cb.getString(ARG_DESCRIPTION_STR) != null) {
            textViewInfo.setText(cb.getString(ARG_DESCRIPTION_STR));
        }
        
        ImageView btnClose = (ImageView) buildingsDialogView.findViewById(R.id.closeButton);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        return buildingsDialogView;
    }

    /**
     * Returns the same number as ID, in string form.
     */
    @Override
    protected String getUid() {
        return "5001";
    }

}
