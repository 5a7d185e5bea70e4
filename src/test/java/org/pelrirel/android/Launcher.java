package org.pelrirel.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start (not a test): starts the stand-in game server, puts the expansion file in
 * place, launches the app from SplashActivity on Robolectric and prints what the first screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Host.launch();
		Host.waitForView(R.id.buttonLogin);
		System.out.println("\n=== the app shows ===\n" + Host.describe());
	}
}
