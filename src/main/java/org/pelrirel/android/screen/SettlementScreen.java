/*
 * Behaves exactly like MapScreen and adds no fields or methods of its own.
 */
package org.pelrirel.android.screen;

public class SettlementScreen extends MapScreen {
}
