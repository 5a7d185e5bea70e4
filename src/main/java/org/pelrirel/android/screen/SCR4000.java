/*
 * Home-style screen that fills its list with a fixed sequence of entries, each pairing a number, a
 * title string and an icon. The numbers match the uids that screens return from getUid, such as
 * 3009 for SCR3009 and 3010 for SCR3010. addListItems calls addItem in the order written.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR4000 extends HomeScreen {
    public SCR4000() {
	title = R.string.scr4000_title;
    }

    @Override
    protected void addListItems() {
	// Every screen entry shares this attack icon; only the id-0 entries and the missions entry use
	// other icons.
	int icon = R.drawable.img_home_attack;
	addItem(1255, R.string.scr1255_title, icon);
	addItem(1243, R.string.scr1243_title, icon);
	addItem(3010, R.string.scr3010_title, icon);
	addItem(3004, R.string.scr3004_title, icon);
	addItem(1243, R.string.scr1243_title, icon);
	addItem(1454, R.string.scr1454_title, icon);
	addItem(1452, R.string.scr1452_title, icon);
	// Entries with id 0 carry the divider string and move icon instead of a screen title; seven of
	// them split the list into eight runs.
	addItem(0, R.string.scr_home_divider, R.drawable.img_home_move);
	addItem(1085, R.string.scr1085_title, icon);
	addItem(1185, R.string.scr1185_title, icon);
	addItem(1160, R.string.scr1160_title, icon);
	addItem(1168, R.string.scr1168_title, icon);
	addItem(1162, R.string.scr1162_title, icon);
	addItem(1156, R.string.scr1156_title, icon);
	addItem(1128, R.string.scr1128_title, icon);
	addItem(1315, R.string.scr1315_title, icon);
	addItem(3009, R.string.scr3009_title, icon);
	addItem(0, R.string.scr_home_divider, R.drawable.img_home_move);
	addItem(1109, R.string.scr1109_title, icon);
	addItem(1154, R.string.scr1154_title, icon);
	addItem(3008, R.string.scr3008_title, icon);
	addItem(1291, R.string.scr1291_title, icon);
	addItem(1301, R.string.scr1301_title, icon);
	addItem(0, R.string.scr_home_divider, R.drawable.img_home_move);
	addItem(1076, R.string.scr1076_title, icon);
	addItem(1196, R.string.scr1196_title, icon);
	addItem(1139, R.string.scr1139_title, icon);
	addItem(1157, R.string.scr1157_title, icon);
	// Uses the missions string and missions icon rather than a scr-prefixed title; the same id
	// 1178 is added again further down with scr1045_item18.
	addItem(1178, R.string.missions, R.drawable.img_home_missions);
	// Titles from here use the scr1045_itemN strings; all of 1 to 27 appear, though item26 is
	// placed after item6 and item27 after item25 in the last run.
	addItem(1181, R.string.scr1045_item1, icon);
	addItem(1202, R.string.scr1045_item2, icon);
	addItem(1242, R.string.scr1045_item3, icon);
	addItem(1259, R.string.scr1045_item4, icon);
	addItem(1268, R.string.scr1045_item5, icon);
	addItem(1277, R.string.scr1045_item6, icon);
	addItem(1295, R.string.scr1045_item26, icon);
	addItem(0, R.string.scr_home_divider, R.drawable.img_home_move);
	addItem(1053, R.string.scr1045_item7, icon);
	addItem(1055, R.string.scr1045_item8, icon);
	addItem(1058, R.string.scr1045_item9, icon);
	addItem(1073, R.string.scr1045_item10, icon);
	addItem(1077, R.string.scr1045_item11, icon);
	addItem(1098, R.string.scr1045_item12, icon);
	addItem(1108, R.string.scr1045_item13, icon);
	addItem(1119, R.string.scr1045_item14, icon);
	addItem(1161, R.string.scr1045_item15, icon);
	addItem(1164, R.string.scr1045_item16, icon);
	addItem(1177, R.string.scr1045_item17, icon);
	addItem(1178, R.string.scr1045_item18, icon);
	addItem(0, R.string.scr_home_divider, R.drawable.img_home_move);
	addItem(1011, R.string.scr1045_item19, icon);
	addItem(1019, R.string.scr1045_item20, icon);
	addItem(1034, R.string.scr1045_item21, icon);
	addItem(1038, R.string.scr1045_item22, icon);
	addItem(0, R.string.scr_home_divider, R.drawable.img_home_move);
	addItem(1047, R.string.scr1045_item23, icon);
	addItem(1048, R.string.scr1045_item24, icon);
	addItem(1049, R.string.scr1045_item25, icon);
	addItem(0, R.string.scr_home_divider, R.drawable.img_home_move);
	addItem(1034, R.string.scr1045_item27, icon);
	addItem(3004, R.string.scr3004_title, icon);
	addItem(3005, R.string.scr3005_title, icon);
    }

    @Override
    protected String getUid() {
	return "4000";
    }
}
