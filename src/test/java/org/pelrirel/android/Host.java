package org.pelrirel.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.pelrirel.android.view.VillageScrollView;
import org.pelrirel.stub.GameServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, for the Launcher and the tests: starts the stand-in game server, puts the
 * expansion file in place, launches activities as the device would and waits for the screens.
 */
public final class Host {

	/** Size the app requires of its expansion file. */
	private static final long EXPANSION_SIZE = 83197535L;
	private static final long TIMEOUT_MS = 30000;

	private static GameServer sServer;
	private static boolean sZipBuilt;

	/** The activity in front, followed as activities start others. */
	public static Activity current;

	private Host() {
	}

	/** The stand-in server, started once per JVM. */
	public static synchronized GameServer server() throws IOException {
		if (sServer == null) {
			sServer = new GameServer(new File("stubs/server/data"), GameServer.PORT);
			sServer.start();
		}
		return sServer;
	}

	/** Puts the expansion file (placeholder images, padded to the required size) in place. */
	public static void placeExpansionFile() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		File target = new File(Helpers.generateSaveFileName(context,
				Helpers.getExpansionAPKFileName(context, true, 1)));
		target.getParentFile().mkdirs();
		target.delete();
		Files.createSymbolicLink(target.toPath(), expansionZip().toPath());
	}

	/** Built once a JVM in target/, from stubs/server/data/expansion/ (entries under assets/). */
	private static synchronized File expansionZip() throws IOException {
		File zip = new File("target/main.1.org.pelrirel.android.obb").getAbsoluteFile();
		if (!sZipBuilt) {
			sZipBuilt = true;
			// A stored entry of zeros pads the file to the exact size: measured without it first.
			writeExpansionZip(zip, 0);
			writeExpansionZip(zip, EXPANSION_SIZE - zip.length());
		}
		return zip;
	}

	private static void writeExpansionZip(File zip, long padding) throws IOException {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			addTree(out, new File("stubs/server/data/expansion"), "assets/");
			byte[] zeros = new byte[1 << 16];
			CRC32 crc = new CRC32();
			for (long left = padding; left > 0; left -= zeros.length) {
				crc.update(zeros, 0, (int) Math.min(left, zeros.length));
			}
			ZipEntry entry = new ZipEntry("padding");
			entry.setMethod(ZipEntry.STORED);
			entry.setSize(padding);
			entry.setCrc(crc.getValue());
			out.putNextEntry(entry);
			for (long left = padding; left > 0; left -= zeros.length) {
				out.write(zeros, 0, (int) Math.min(left, zeros.length));
			}
			out.closeEntry();
		}
	}

	private static void addTree(ZipOutputStream out, File dir, String prefix) throws IOException {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				addTree(out, f, prefix + f.getName() + "/");
			} else {
				out.putNextEntry(new ZipEntry(prefix + f.getName()));
				out.write(Files.readAllBytes(f.toPath()));
				out.closeEntry();
			}
		}
	}

	/** Starts the server, places the expansion file and launches SplashActivity. */
	public static Activity launch() throws IOException {
		server();
		placeExpansionFile();
		current = null;
		current = Robolectric.buildActivity(SplashActivity.class).setup().get();
		return current;
	}

	/** Launches the app, logs in as alice and enters realm 12: the village shows. */
	public static VillageActivity enterVillage() throws Exception {
		launch();
		type(R.id.editTextUsername, "alice");
		type(R.id.editTextPassword, "s3cret");
		click(R.id.buttonLogin);
		waitForActivity(BorderGate.class);
		click(R.id.layout_realm_btn_login);
		VillageActivity village = waitForActivity(VillageActivity.class);
		waitFor(() -> ((TextView) village.findViewById(R.id.textViewWood)).getText().length() > 0);
		return village;
	}

	/** Opens a key the way the app does (App.navigate) and lets it load. */
	public static void navigate(int key) throws Exception {
		App.navigate(Integer.valueOf(key));
		waitFor(() -> true);
	}

	/** The request the stand-in received with this uid and cmd, once it arrives and its reply is handled. */
	public static GameServer.Request sent(String uid, String cmd) throws Exception {
		waitFor(() -> server().lastRequest(uid, cmd) != null);
		waitForReply();
		return server().lastRequest(uid, cmd);
	}

	/** How many requests with this uid the stand-in has received. */
	public static int count(String uid) throws Exception {
		int n = 0;
		for (GameServer.Request r : server().getRequests()) {
			n += uid.equals(r.uid()) ? 1 : 0;
		}
		return n;
	}

	/** Lets this much time pass on the main looper (delayed posts run). */
	public static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A tap on the village at a point of the 967x501 background, as the player taps a building. */
	public static void tapVillage(float x, float y) throws Exception {
		VillageScrollView village = waitForView(R.id.villageView);
		// The view scales the background by the factor it chose when it drew the village.
		java.lang.reflect.Field factor = VillageScrollView.class.getDeclaredField("SCALE_FACTOR");
		factor.setAccessible(true);
		float scale = (float) factor.getDouble(null);
		village.onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * scale, y * scale, 0));
		waitFor(() -> true);
	}

	/** Idles the main looper, following started activities, until the condition holds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			followStartedActivity();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; in front: " + current + "\n" + describe());
			}
			Thread.sleep(20);
		}
	}

	/** Waits until the activity in front is of the given class. */
	public static <A extends Activity> A waitForActivity(final Class<A> type) throws Exception {
		waitFor(() -> type.isInstance(current));
		return type.cast(current);
	}

	/** Waits until a view with this id shows in the front activity or one of its dialogs. */
	public static <V extends View> V waitForView(final int id) throws Exception {
		waitFor(() -> findView(id) != null);
		return findView(id);
	}

	@SuppressWarnings("unchecked")
	public static <V extends View> V findView(int id) {
		List<View> windows = windows();
		for (int i = windows.size() - 1; i >= 0; i--) {
			View v = windows.get(i).findViewById(id);
			if (v != null) {
				return (V) v;
			}
		}
		return null;
	}

	/** The front activity's window and then the windows of the dialogs it shows. */
	public static List<View> windows() {
		List<View> windows = new ArrayList<View>();
		if (current == null) {
			return windows;
		}
		windows.add(current.getWindow().getDecorView());
		if (current instanceof FragmentActivity) {
			List<Fragment> fragments = ((FragmentActivity) current).getSupportFragmentManager().getFragments();
			for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
				if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
						&& ((DialogFragment) f).getDialog().isShowing()) {
					windows.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
				}
			}
		}
		return windows;
	}

	/** Waits until the replies awaited are handled: no progress dialog shows, under any other dialog either. */
	public static void waitForReply() throws Exception {
		waitFor(() -> ShadowDialog.getShownDialogs().stream()
				.noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}

	/** Waits until the latest toast shows this text. */
	public static void waitForToast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Clicks the shown view with exactly this text (the last one drawn): a button, or a list row; not while a reply is awaited. */
	public static void clickText(String text) throws Exception {
		waitForReply();
		View[] found = new View[1];
		waitFor(() -> {
			found[0] = null;
			for (View w : windows()) {
				find(w, text, found);
			}
			return found[0] != null;
		});
		View v = found[0];
		for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
			if (c.getParent() instanceof AdapterView && !(v instanceof Button)) {
				AdapterView<?> list = (AdapterView<?>) c.getParent();
				int position = list.getPositionForView(c);
				list.performItemClick(c, position, list.getItemIdAtPosition(position));
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void find(View v, String text, View[] last) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			last[0] = v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), text, last);
			}
		}
	}

	/** The index-th shown view with this id, in layout order (front activity, then its dialogs). */
	@SuppressWarnings("unchecked")
	public static <V extends View> V shown(int id, int index) throws Exception {
		List<View> all = new ArrayList<View>();
		waitFor(() -> {
			all.clear();
			for (View w : windows()) {
				collect(w, id, all);
			}
			return all.size() > index;
		});
		return (V) all.get(index);
	}

	private static void collect(View v, int id, List<View> out) {
		if (!v.isShown()) {
			return;
		}
		if (v.getId() == id) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), id, out);
			}
		}
	}

	/** Waits until the front activity or one of its dialogs shows this text. */
	public static void waitForText(final String text) throws Exception {
		waitFor(() -> describe().contains(text));
	}

	/** Types into a text field. */
	public static void type(int id, String text) throws Exception {
		TextView field = waitForView(id);
		field.setText(text);
	}

	/** Clicks a view and lets the main looper run; as on a device, not while a reply is awaited. */
	public static void click(int id) throws Exception {
		waitForReply();
		View v = waitForView(id);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void followStartedActivity() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (next != null) {
			if (next.getComponent() == null) {
				// Not one of the app's activities (e.g. the store page): nothing to host.
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				continue;
			}
			try {
				@SuppressWarnings("unchecked")
				Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent()
						.getClassName());
				current = Robolectric.buildActivity(type, next).setup().get();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
	}

	/** The texts of the views that show in the front activity, one a line. */
	public static String describe() {
		StringBuilder sb = new StringBuilder();
		if (current != null) {
			sb.append(current.getClass().getSimpleName()).append('\n');
		}
		for (View window : windows()) {
			describe(window, sb, "  ");
		}
		return sb.toString();
	}

	private static void describe(View v, StringBuilder sb, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && (((TextView) v).getText().length() > 0 || v instanceof android.widget.EditText)) {
			String kind = v instanceof Button ? "button" : v instanceof android.widget.EditText ? "field" : "text";
			sb.append(indent).append(kind).append(": ").append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				describe(g.getChildAt(i), sb, indent);
			}
		}
	}
}
