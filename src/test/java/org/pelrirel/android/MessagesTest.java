package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages (issue 13, jobs J82-J89): home, private, system, tribune, announcements, notebook. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/** J82: the village menu opens the messages home, which shows the counts it loaded. */
	@Test
	public void messagesHomeShowsCounts() throws Exception {
		Host.enterVillage();
		Host.click(R.id.buttonMessages);
		Host.waitForText("text: System messages\n  text: 5\n");
		assertNotNull(Host.server().lastRequest("1077", "load"));
		String shown = Host.describe();
		assertTrue(shown, shown.contains("text: Private messages\n  text: 3\n"));
		assertTrue(shown, shown.contains("text: Tribune\n  text: 1\n"));
		// a count of 0 shows no badge
		assertTrue(shown, shown.contains("text: Announcements\n  text: Notebook\n"));
	}
}
