package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

/**
 * Common methods for showing a simple dialog.
 * The dialog includes a default header bar and a close button.
 * 
 */
public abstract class SimpleDialogScreen extends DialogScreen {


	public static int NO_LAYOUT = 0;

    public static final String NAME = "simple_dialog_screen_name";

    /**
     * Title for this dialog.
     */
    public static final String TITLE = "simple_dialog_screen_title";
    
	protected int mMainLayout;
	
	protected View mMainView;
	protected View mDialogView;
	
	protected Bundle args;
	
	private int layout = R.layout.dialog_modal;

	/**
	 * Builds the dialog frame around mMainLayout and prepares the screen.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {

		// The view the base returns is discarded; mDialogView is returned instead.
		super.onCreateView(inflater, container, savedInstanceState);

		// attachToRoot is false because the framework attaches the returned view itself.
		mDialogView = inflater.inflate(layout, container, false);

		ViewGroup dialogContainer = (ViewGroup) mDialogView.findViewById(R.id.dialog_modal_content);

		// Subclasses must set mMainLayout before this runs; NO_LAYOUT leaves the content area
		// empty.
		if (mMainLayout != NO_LAYOUT) {
			// With a parent given, inflate attaches the layout and returns that parent, so
			// mMainView is dialogContainer.
			mMainView = inflater.inflate(mMainLayout, dialogContainer);
		}

		// if there is a dialog title then show it
		args = getArguments();
		if (args != null && args.containsKey(SimpleDialogScreen.TITLE)) {
			showTitle();
			setTitle(args.getString(SimpleDialogScreen.TITLE));
		}

		// initialize the close button
		mDialogView.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        // Navigate back.
			    // Return the dialog parameters.
			    Bundle argumentsOnClose = new Bundle();
			    // The receiver gets the caller's dialog_name or, failing that, this screen's uid,
			    // so the close result always carries a dialog_name key.
			    if (args != null && args.getString("dialog_name") != null) {
			        // The name is provided in the parameters. Put it again as argument.
			        String dialogName = args.getString("dialog_name");
			        argumentsOnClose.putString("dialog_name", dialogName);
			    } else {
			        // The name is not provided in the parameters. Put this screen's uid as an 'argument'.
			        argumentsOnClose.putString("dialog_name", getUid());
			    }
		        
		        App.navigateBackFromDialog(SimpleDialogScreen.this, argumentsOnClose);
		    }
		});

		// A failure in prepareScreen or onLoad is logged and the frame is still returned, rather
		// than the exception propagating.
		try {
			prepareScreen();
			onLoad();
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.logE(TAG, "prepareScreen/onLoad went wrong");
		}

		return mDialogView;

	}
	
	@Override
	protected abstract void dispatchClick(int clickid);

	@Override
	protected abstract void onLoad();

	@Override
	protected abstract void prepareScreen();

	@Override
	public abstract void update();
	
	public void showTitleBarIcon() {
		mDialogView.findViewById(R.id.imageViewTitleIcon)
				.setVisibility(View.VISIBLE);
	}

	public void hideTitleBarIcon() {
		mDialogView.findViewById(R.id.imageViewTitleIcon)
				.setVisibility(View.GONE);
	}

	/**
	 * The icon is made visible after the image is set, so callers need not call showTitleBarIcon.
	 */
	public void setTitleBarIcon(int res) {
		((ImageView) mDialogView.findViewById(R.id.imageViewTitleIcon))
				.setImageResource(res);
		showTitleBarIcon();
	}

	public void setTitleBarIconRank(int res) {
		mDialogView.findViewById(R.id.imageViewTitleIconRank)
				.setVisibility(View.VISIBLE);
		
		((ImageView)mDialogView.findViewById(R.id.imageViewTitleIconRank))
				.setImageResource(res);
	}

	public void setTitle(String title) {
		((TextView) mDialogView.findViewById(R.id.textViewTitle)).setText(title);
	}
	
	public void setTitle(int title) {
		((TextView) mDialogView.findViewById(R.id.textViewTitle)).setText(title);
	}
		
	public void showTitle() {
		mDialogView.findViewById(R.id.textViewTitle).setVisibility(View.VISIBLE);
	}
	
	public void hideTitle() {
		mDialogView.findViewById(R.id.textViewTitle).setVisibility(View.GONE);
	}
	
	public void hideTitleBar() {
		mDialogView.findViewById(R.id.dialog_modal_top_section).setVisibility(View.GONE);
	}


}
