/*
 * Checks that choosing realm 12 after login sends the choose request (1005) for that realm and
 * stores it in App.REALM_ID. It then checks that the village load (1045) sends no cmd parameter
 * and that the village shows the figures the server returned.
 */
package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.stub.GameServer;
import org.robolectric.RobolectricTestRunner;

/** Choosing a realm opens the village, which shows what the stand-in sent. */
@RunWith(RobolectricTestRunner.class)
public class VillageTest {

	@Test
	public void choosingRealmShowsVillage() throws Exception {
		VillageActivity village = Host.enterVillage();
		GameServer.Request choose = Host.server().lastRequest("1005", "choose");
		assertEquals("12", choose.params.get("params[world]"));
		assertEquals("12", App.REALM_ID);

		// The plain load is told apart from command requests by its lack of a cmd parameter.
		GameServer.Request load = Host.server().lastRequest("1045", null);
		assertNull(load.params.get("cmd"));
		assertEquals("12500", text(village, R.id.textViewWood));
		assertEquals("8300", text(village, R.id.textViewIron));
		assertEquals("8400", text(village, R.id.textViewGold));
		assertEquals("4", text(village, R.id.textViewProvince));
		assertEquals("68/100", text(village, R.id.textViewHappiness));
		assertEquals("35", text(village, R.id.textViewDiamonds));
		// the left drawer lists the running missions
		Host.waitForText("Greyhold");
	}

	/**
	 * Fails if the id is missing or the view is not a TextView.
	 */
	private static String text(VillageActivity village, int id) {
		return ((TextView) village.findViewById(id)).getText().toString();
	}
}
