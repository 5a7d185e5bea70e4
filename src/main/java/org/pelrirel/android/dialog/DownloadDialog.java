/*
 * Displays a download's state and progress in a dialog the user cannot cancel. newInstance stores
 * the state into the arguments, and onCreateView caches the four views through init before passing
 * those arguments to updateState. Callers can later push new states through updateState and
 * figures through updateProgress, and both write to the cached views. That means neither may run
 * before onCreateView has called init.
 */
package org.pelrirel.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.screen.DialogScreen;

/**
 * Dialog for showing a state as well as progress of downloading
 * 
 */
public class DownloadDialog extends DialogScreen {
	/**
	 * State codes that updateState switches on; any other value falls to the default branch.
	 */
	public static final int STATE_CONNECTING = 1;
	public static final int STATE_DOWNLOAD_IN_PROGRESS = 2;
	public static final int STATE_DOWNLOAD_FAILED = 3;
	public static final int STATE_DOWNLOAD_PAUSED = 4;

	public static final String ARG_STATE = "arg_state";
	public static final String ARG_REASON = "arg_reason";
	public static final String ARG_PROGRESS_TOTAL = "arg_progress_total";
	public static final String ARG_PROGRESS_CURRENT = "arg_progress_current";
	public static final String ARG_PROGRESS_TIME_LEFT = "arg_progress_timeLeft";
	public static final String ARG_PROGRESS_PERCENT = "arg_progress_percent";
	
	public static final String TAG = "download_dialog";

	private TextView stateMessageTextView;
	private ProgressBar downloadProgressBar;
	private TextView progressTimeLeftTextView;
	private TextView progressPercentTextView;

	public static DownloadDialog newInstance(int state, Bundle args) {
		DownloadDialog dd = new DownloadDialog();
		// A supplied bundle is used as is, so ARG_STATE is written into the caller's own Bundle
		// object alongside any reason or progress keys already in it.
		if (args == null) {
			args = new Bundle();
		}

		args.putInt(ARG_STATE, state);

		dd.setArguments(args);
		return dd;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Makes back presses and outside taps leave the dialog open, so only the owner closes it.
		setCancelable(false);

		View downloadDialogView = inflater.inflate(R.layout.dialog_download,
				container);
		// Must come before updateState, which writes to the fields init fills.
		init(downloadDialogView);
		Bundle argument = getArguments();
		int state = argument.getInt(ARG_STATE);
		updateState(state, argument);
		return downloadDialogView;
	}

	/**
	 * Maps state to display: connecting shows a spinning bar with no figures, in progress shows a
	 * determinate bar with percent and time left, failed and paused hide the bar and both figures
	 * and format the reason into the message. An unknown state sets the message to null and shows
	 * an indeterminate bar.
	 */
	public void updateState(int state, Bundle argument) {
		
		boolean progessVisible = true;
		boolean progressIndeterminate = true;
		String stateText = null;

		switch (state) {
		case STATE_CONNECTING: {
			progressIndeterminate = true;
			stateText = getString(R.string.state_connecting);
			break;
		}
		case STATE_DOWNLOAD_IN_PROGRESS: {
			stateText = getString(R.string.state_donwload_in_progress);
			progressIndeterminate = false;
			break;
		}
		case STATE_DOWNLOAD_FAILED: {
			// ARG_REASON must be a valid string id. getString(0) throws
			// Resources.NotFoundException.
			stateText = getString(R.string.state_download_failed, getReason(argument));
			progessVisible = false;
			break;
		}
		// Needs a valid ARG_REASON string id just as the failed case does.
		case STATE_DOWNLOAD_PAUSED: {
			String reason = getReason(argument);
			stateText = getString(R.string.state_download_paused, reason);

			progessVisible = false;
			break;
		}
		default:
			break;

		}

		stateMessageTextView.setText(stateText);
		if (progessVisible) {
			downloadProgressBar.setVisibility(View.VISIBLE);
			downloadProgressBar.setIndeterminate(progressIndeterminate);
			if (progressIndeterminate) {
				progressPercentTextView.setVisibility(View.INVISIBLE);
				progressTimeLeftTextView.setVisibility(View.INVISIBLE);
			}
			else {
				progressPercentTextView.setVisibility(View.VISIBLE);
				progressTimeLeftTextView.setVisibility(View.VISIBLE);
			}
		}
		else {
			downloadProgressBar.setVisibility(View.INVISIBLE);
			progressPercentTextView.setVisibility(View.INVISIBLE);
			progressTimeLeftTextView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * An absent ARG_REASON reads as 0, which the failed case above notes getString rejects.
	 */
	private String getReason(Bundle argument) {
		int reasonId = argument.getInt(ARG_REASON);
		String reason = getString(reasonId);
		return reason;
	}

	/**
	 * Only sets values; it changes no visibility, so the figures show only while the state is in
	 * progress. With total 200 and current 50 the bar is a quarter full, and percent and time left
	 * appear exactly as the caller formatted them.
	 */
	public void updateProgress(Bundle argument) {
		int total = argument.getInt(ARG_PROGRESS_TOTAL);
		downloadProgressBar.setMax(total);
		
		int current = argument.getInt(ARG_PROGRESS_CURRENT);
		downloadProgressBar.setProgress(current);
		
		String timeLeft = argument.getString(ARG_PROGRESS_TIME_LEFT);
		progressTimeLeftTextView.setText(timeLeft);
		
		String percent = argument.getString(ARG_PROGRESS_PERCENT);
		progressPercentTextView.setText(percent);
	}

	private void init(View downloadDialogView) {
		stateMessageTextView = (TextView) downloadDialogView.findViewById(R.id.download_state_msg);
		downloadProgressBar = (ProgressBar) downloadDialogView.findViewById(R.id.download_progress);
		progressTimeLeftTextView = (TextView) downloadDialogView.findViewById(R.id.download_progress_timeLeft);
		progressPercentTextView = (TextView) downloadDialogView.findViewById(R.id.download_progress_percent);
	}
}
