package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;

/** Switching settlements, the missions drawer, the maps, map search and bookmarks (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	/** J20: the right drawer visits a province, a colony and an alliance holding; 1319 reloads. */
	@Test
	public void rightDrawerSwitchesSettlement() throws Exception {
		VillageActivity village = Host.enterVillage();
		View drawer = village.findViewById(R.id.rightContent);

		((View) withText(drawer, "7").getParent()).performClick();
		Host.waitFor(() -> "7".equals(param("1045", "prov")));
		ListView colonies = village.findViewById(R.id.listview_colonies);
		row(colonies, 1).performClick();
		Host.waitFor(() -> "23".equals(param("1045", "prov")));
		assertEquals(App.SettlementType.COLONY, App.currentSettlementType);

		ListView holdings = village.findViewById(R.id.listview_holdings);
		row(holdings, 1).findViewById(R.id.button_visit).performClick();
		Host.waitFor(() -> "12".equals(param("1045", "castle")));
		assertEquals(App.SettlementType.RALLY_POINT, App.currentSettlementType);

		int before = Host.server().getRequests().size();
		Host.navigate(1319);
		VillageActivity again = Host.waitForActivity(VillageActivity.class);
		Host.waitFor(() -> Host.server().getRequests().size() > before
				&& Host.server().lastRequest("1045", null).params.size() == 1);
		assertTrue(again != village);
		assertEquals(App.SettlementType.CAPITAL, App.currentSettlementType);
	}

	/** J22: the provinces map loads 1011; a vassal's dialog annexes it, an own province opens. */
	@Test
	public void provincesMapAnnexesVassalAndGoesToProvince() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonProvinces);
		ImperialMapActivity map = Host.waitForActivity(ImperialMapActivity.class);
		ViewGroup mapView = map.findViewById(R.id.imperialMapView);
		Host.waitFor(() -> mapView.getChildCount() > 0 && ((ViewGroup) mapView.getChildAt(0)).getChildCount() == 4);
		assertNull(Host.server().lastRequest("1011", null).params.get("userId"));

		tap(((ViewGroup) mapView.getChildAt(0)), 390, 150);
		Host.waitForText("Vassal of alice");
		Host.waitForText("41/100");
		Host.click(R.id.annex_vassal_button);
		Host.waitFor(() -> Host.server().lastRequest("1467", "annexVassal") != null);
		assertEquals("9012", Host.server().lastRequest("1467", "annexVassal").params.get("params[location]"));
		// the dialog closes and the map reloads
		Host.waitFor(() -> Host.server().getRequests().get(Host.server().getRequests().size() - 1).uid().equals("1011"));

		tap(((ViewGroup) mapView.getChildAt(0)), 270, 150);
		Host.waitForText("Owned by alice");
		Host.click(R.id.go_there_button);
		Host.waitForActivity(VillageActivity.class);
		Host.waitFor(() -> "7".equals(param("1045", "prov")));
	}

	// ---------------------------------------------------------------------------------------

	private static String param(String uid, String name) throws Exception {
		GameServer.Request r = Host.server().lastRequest(uid, null);
		return r == null ? null : r.params.get(name);
	}

	/** A tap (down and up) at x, y of the view. */
	private static void tap(View v, float x, float y) throws Exception {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		Host.waitFor(() -> true);
	}

	/** The row the list's adapter gives for this position. */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The first text view under root that shows exactly this text. */
	private static View withText(View root, String text) {
		View found = findText(root, text);
		assertNotNull("no view shows " + text, found);
		return found;
	}

	private static View findText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
