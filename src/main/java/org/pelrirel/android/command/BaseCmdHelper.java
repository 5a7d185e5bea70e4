/*
 * Sends numbered commands to the server and passes each response to the current screen. A command
 * class first calls prepare to set the screen in App.view, then sendCommand, which adds the
 * settlement parameter, records uid and action in static fields and either reads a bundled JSON
 * asset or posts over HTTP. The HTTP handler forwards start, finish, success and failure to
 * whatever screen App.view holds when each callback runs.
 */
package org.pelrirel.android.command;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.pelrirel.android.App;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.JsonNameUtils;
import org.pelrirel.android.utils.LogUtils;

public abstract class BaseCmdHelper {

	private static final String TAG = LogUtils.makeLogTag("BaseCmdHelper");

	/**
	 * When true, responses are read from bundled JSON assets instead of being
	 * requested from the server.
	 * 
	 */
	protected static final boolean isStubbed = false;

	/**
	 * Holds the current action.
	 * 
	 */
	protected static String action;

	/**
	 * the current uid.
	 * 
	 */
	protected static String uid;

	/**
	 * Every callback goes to App.view, so this must run before sendCommand for the screen to get
	 * the result.
	 */
	protected static void prepare(final Screen screen) {
		App.view = screen;
	}

	protected static void sendCommand(final String action) {
		sendCommand(action, new CommandParams());
	}

	protected static void sendCommand(final String uid, final CommandParams params) {
		// When swiped, the settlement type becomes the parameter name and its id the value.
		if (App.isSwiped()) {
			String settlementType = App.getCurrentSettlementType();
			String settlementId = App.getCurrentSettlementId();
			params.put(settlementType, settlementId);
		}

		// The failure log reads these static fields when the response arrives, so a newer command
		// replaces what an older pending one logs.
		BaseCmdHelper.uid = uid;
		// Without a "cmd" value the action falls back to "load".
		action = params.getUrlParameterValue("cmd");
		if (action == null) {
			action = "load";
		}

		// The stubbed path answers at once through onCmdSuccess, with no onCmdStart or
		// onCmdFinish.
		if (isStubbed) {
			String json = getStubbedJson(BaseCmdHelper.uid, action);
			App.view.onCmdSuccess(BaseCmdHelper.uid, action, json);
		} else {
			doHttpPost(BaseCmdHelper.uid, action, params);
		}
	}

	private static String getStubbedJson(final String uid, final String action) {
		StringBuilder sb = new StringBuilder();
		String ls = System.getProperty("line.separator");

		try {
			String fileName = JsonNameUtils.getJsonNameForCommandUid(uid);
			// Without a mapping the uid is the file name, so uid "1005" reads "json/1005.json".
			if (fileName == null) {
				fileName = uid;
			}
			String assetsFileName = "json/" + fileName + ".json";
			LogUtils.logD(TAG, "reading stubbed json " + assetsFileName);
			InputStream is = App.getInstance().getAssets().open(assetsFileName);
			BufferedReader br = new BufferedReader(new InputStreamReader(is));

			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
				sb.append(ls);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * onSuccess reports these parameters; the onFailure log still reads the static uid and action.
	 */
	private static void doHttpPost(final String uid, final String action, final RequestParams params) {
		App.httpPost(uid, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(final Throwable exception, final String error) {
				super.onFailure(exception, error);
				// Only failure checks for a missing view before notifying it.
				if (App.view != null) {
					App.view.onCmdFailure();
				}
				LogUtils.logD(TAG, "onFailure: " + BaseCmdHelper.uid + " - " + BaseCmdHelper.action + " - " + error + "(" + exception.toString() + ")");
				exception.printStackTrace();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				App.view.onCmdFinish();
			}

			@Override
			public void onStart() {
				super.onStart();
				App.view.onCmdStart();
			}

			@Override
			public void onSuccess(final String content) {
				// Uses the captured parameters, so the reply is reported for the command it
				// answers.
				App.view.onCmdSuccess(uid, action, content);
			}
		});
	}

	/**
	 * Concatenates an array of strings by the specified separator
	 */
	protected static String concatenate(final String separator, final String... values) {
		if (values != null) {
			StringBuilder builder = new StringBuilder();
			// The separator goes only between values: (",", "a", "b", "c") gives "a,b,c", and a
			// null array gives "".
			for (int index = 0; index < values.length; index++) {
				String value = values[index];
				builder.append(value);
				if (index != values.length - 1) {
					builder.append(separator);
				}
			}
			return builder.toString();
		} else {
			return "";
		}
	}
}
