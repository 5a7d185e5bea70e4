/*
 * A HomeScreen whose addListItems adds no items.
 */
package org.pelrirel.android.screen;

public class MapScreen extends HomeScreen {

	@Override
	protected void addListItems() {

	}
}
