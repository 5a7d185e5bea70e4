/*
 * Runs reflective command tests for a fixed list of screen ids when the test button is tapped,
 * then reports the result in a toast when update runs. For each id it creates a model object and
 * loads a command helper class, both named by StringUtils from the id. It then collects the
 * helper's public methods marked with CommandMethod and invokes each one with this screen plus the
 * values of the CommandParameter annotations as arguments. Any invocation error sets the failed
 * flag and is logged, so update has to run after the suite for the toast to reflect the run.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.R;
import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.test.annotation.CommandParameter;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.StringUtils;

/**
 * Experiment screen - intended to provide an interface for testing especially
 * during application development.
 */
public class GenericTestScreen extends Screen {
	/**
	 * Log tag for debugging
	 */
	static final String TAG = LogUtils.makeLogTag("GenericTestScreen");

	public GenericTestScreen() {
		title = R.string.generic_test_screen_title;
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
		if (failed) {
			Toast.makeText(getActivity(), "Test Failed", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(getActivity(), "Test Successful", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	protected void drawScreenContent(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.generic_test_screen,
				container);
		Button btnTest = (Button) view.findViewById(R.id.btn_test);
		btnTest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doAction();
			}
		});
	}

	private void doAction() {
		// Only one screen id is run; each id added here is executed in array order.
		int[] screens = {3004};
		executeTestSuite(screens);
	}

	private void executeTestSuite(int[] screenIds) {
		for (int id : screenIds) {
			executeTest(id);
		}
	}

	private void executeTest(int screenId) {
		// The new model replaces the screen's model field before any command method of the same id
		// is invoked.
		model = getModelInstance(screenId);
		executeCommands(screenId);
	}

	private <C extends BaseCmdHelper> void executeCommands(int klassId) {
		Class<C> klass = loadCommandClass(klassId);
		List<Method> commandMethods = getCommandMethods(klass);

		for (Method method : commandMethods) {
			executeCommandMethod(method, klass);
		}
	}

	private <C extends BaseCmdHelper> void executeCommandMethod(Method method,
			Class<C> klass) {
		Object[] params = getMethodParams(method
				.getParameterAnnotations());
		try {
			// The null receiver means the annotated methods are invoked as static methods.
			method.invoke(null, params);
			LogUtils.logD(TAG, klass.getName() + ": " + method.getName()
					+ " executed");
		} catch (IllegalArgumentException e) {
			// All three reflection failures are handled alike: mark the run failed, log it, and go
			// on with the next method.
			failed = true;
			LogUtils.logE(TAG,
					"Could not execute command method " + method.getName(), e);
		} catch (IllegalAccessException e) {
			failed = true;
			LogUtils.logE(TAG,
					"Could not execute command method " + method.getName(), e);
		} catch (InvocationTargetException e) {
			failed = true;
			LogUtils.logE(TAG,
					"Could not execute command method " + method.getName(), e);
		}
	}

	private Object[] getMethodParams(Annotation[][] annotations) {
		int paramsCount = annotations.length;
		Object[] params = new Object[paramsCount];

		// Slot 0 always receives this screen, so command methods are expected to declare at least
		// one parameter, with the screen first.
		params[0] = this;
		if (paramsCount != 1) {
			int paramIndex = 1;
			// For a method (screen, @CommandParameter("a") x, @CommandParameter("b") y) this
			// yields [this, "a", "b"]. A parameter without the annotation fills no slot, so later
			// values shift left and the last slot stays null.
			for (int i = 1; i < paramsCount; i++) {
				for (int j = 0; j < annotations[i].length; j++) {
					Annotation annotation = annotations[i][j];
					if (annotation instanceof CommandParameter) {
						CommandParameter cmdParam = (CommandParameter) annotation;
						String path = cmdParam.value();
						params[paramIndex++] = path;
					}
				}
			}
		}
		return params;
	}

	private <C extends BaseCmdHelper> List<Method> getCommandMethods(Class<C> klass) {
		// getMethods returns only public methods, inherited ones included, so a command method
		// must be public to be found.
		Method[] methods = klass.getMethods();
		List<Method> commandMethods = new ArrayList<Method>();
		for (Method method : methods) {
			if (method.isAnnotationPresent(CommandMethod.class)) {
				commandMethods.add(method);
			}
		}
		return commandMethods;
	}

	private <C extends BaseCmdHelper> Class<C> loadCommandClass(int screenId) {
		String commandClassName = StringUtils.getCommandClass(screenId);
		Class<C> klass = null;
		try {
			klass = (Class<C>) Class.forName(commandClassName);
		} catch (ClassNotFoundException e) {
			failed = false;
			LogUtils.logE(TAG,
					"Could not find command class " + commandClassName, e);
		}
		return klass;
	}

	private <M extends BaseModel> BaseModel getModelInstance(int screenId) {
		String modelClassName = StringUtils.getModelClass(screenId);
		BaseModel model = null;
		try {
			Class<M> modelClass = (Class<M>) Class.forName(modelClassName);
			model = modelClass.newInstance();
		} catch (ClassNotFoundException e) {
			failed = false;
			LogUtils.logE(TAG, "Could not find model class " + modelClassName, e);
		} catch (java.lang.InstantiationException e) {
			failed = false;
			LogUtils.logE(TAG, "Could not instantiate model class " + modelClassName, e);
		} catch (IllegalAccessException e) {
			failed = false;
			LogUtils.logE(TAG, "Could not instantiate model class " + modelClassName, e);
		}
		return model;
	}
}
