/*
 * Base class for activities that talk to the server. doHttpPost sends a request through
 * App.httpPost and shows a blocking progress dialog from start to finish. Each successful response
 * is checked for a server error code before it reaches the subclass's onHttpResponse. The known
 * critical codes open screen 1600 with a title and message instead of being forwarded.
 */
package org.pelrirel.android;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.pelrirel.android.model.HttpResponseInfo;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.StringUtils;

public abstract class BaseFragmentActivity extends FragmentActivity {

	/**
	 * Built lazily and set to null on close, so the next show creates a new dialog.
	 */
	private ProgressDialog progressDialog;
	private static final String TAG = LogUtils.makeLogTag("BaseFragmentActivity");
	protected String uid;
	protected String action;
	/**
	 * When true, requests run without a progress dialog, although the close calls still happen.
	 */
	protected boolean nonBlockingMode = false;

	protected void showProgressDialog() {
		if (!nonBlockingMode) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setCancelable(false);
				progressDialog.setIndeterminate(true);
				progressDialog.setMessage(getString(R.string.progress_dialog_message));
			}
			progressDialog.show();
		}
	}

	protected void closeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}

	/**
	 * These overloads default the action to "load" and the params to an empty RequestParams.
	 */
	protected void doHttpPost(String uid) {
		doHttpPost(uid, "load", new RequestParams());
	}

	protected void doHttpPost(String uid, String action) {
		doHttpPost(uid, action, new RequestParams());
	}

	protected void doHttpPost(String uid, RequestParams params) {
		doHttpPost(uid, "load", params);
	}

	protected void doHttpPost(String uid, String action, RequestParams params) {
		// The callbacks read these fields rather than the arguments, so they report the uid and
		// action of the most recent call on this activity.
		this.uid = uid;
		this.action = action;
		App.httpPost(uid, params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable e, String errString) {
				super.onFailure(e, errString);
				closeProgressDialog();
				LogUtils.logD(TAG, "onFailure: " + BaseFragmentActivity.this.uid + " - " + BaseFragmentActivity.this.action + " - " + errString + "(" + e.toString() + ")");
				e.printStackTrace();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				closeProgressDialog();
			}

			@Override
			public void onStart() {
				super.onStart();
				showProgressDialog();
			}

			@Override
			public void onSuccess(String content) {
				// checkForErrors returns false when a critical error has already been handled, and
				// then the subclass is not called.
				boolean shouldContinue = checkForErrors(content);
				if (shouldContinue) {
					onHttpResponse(BaseFragmentActivity.this.uid, BaseFragmentActivity.this.action, content);
				}
			}
		});
	}

	protected abstract void onHttpResponse(String uid, String action, String content);

	protected boolean checkForErrors(String content) {
		HttpResponseInfo responseInfo = HttpResponseInfo.init(content);
		if (responseInfo.hasError()) {
			return handleError(responseInfo);
		}
		return true;
	}

	/**
	 * Only codes 4748, 4750, 9998, 9999 and 4767 count as critical and return false. Any other
	 * error code returns true, so that response still reaches onHttpResponse. Code 4767 shows the
	 * server's own message after decoding it from HTML, while the other four use local string
	 * resources.
	 */
	private boolean handleError(HttpResponseInfo responseInfo) {
		boolean result = false;
		int errorCode = responseInfo.getErrorCode();
		String errorMessage = "";
		switch (errorCode) {
		case 4748:
		case 4750:
		case 9998:
		case 9999:
			int resId = getCriticalErrorMessage(errorCode);
			errorMessage = getString(resId);
			handleCriticalError(errorCode, errorMessage);
			break;
		case 4767:
			errorMessage = responseInfo.getErrorMessage();
			errorMessage = StringUtils.decodeHTMLAsText(errorMessage);
			handleCriticalError(errorCode, errorMessage);
			break;
		default:
			result = true;
			break;
		}
		return result;
	}

	/**
	 * The title resource and the message travel to screen 1600 in a Bundle under the keys "title"
	 * and "message_content".
	 */
	private void handleCriticalError(int errorType, String errorMessage) {
		closeProgressDialog();
		int title = getCriticalErrorTitle(errorType);
		Bundle params = new Bundle();
		params.putInt("title", title);
		params.putString("message_content", errorMessage);
		App.navigate(1600, params);
	}

	/**
	 * Falls back to the generic error title; only 9998 and 9999 have titles of their own.
	 */
	private int getCriticalErrorTitle(int errorCode) {
		int title = R.string.io_monitor_str_Error;
		switch (errorCode) {
		case 9998:
			title = R.string.io_monitor_str_BidErrorTitle;
			break;
		case 9999:
			title = R.string.session_expired_title;
			break;
		default:
			break;
		}
		return title;
	}

	private int getCriticalErrorMessage(int errorCode) {
		int resId;
		switch (errorCode) {
		case 4748:
			resId = R.string.io_common_words_str_blocked;
			break;
		case 4750:
			resId = R.string.io_common_words_str_world_ended;
			break;
		case 9998:
			resId = R.string.io_monitor_str_BidError;
			break;
		case 9999:
			resId = R.string.session_expired;
			break;
		default:
			resId = R.string.ui_empty_string;
			break;
		}
		return resId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
