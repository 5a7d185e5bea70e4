/*
 * Read-only dialog describing one unit type. prepareScreen fills the title, icon and description,
 * a stats text with the upkeepPerHour string substituted into the unit's template, and a list of
 * research prerequisites built with newResearchItem. Clicks, updates and loading do nothing.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

public class UnitInfoBaseDialog extends SimpleDialogScreen {
	private static final String TAG = LogUtils
			.makeLogTag("UnitInfoBaseDialog");
	private String unitType;

	public UnitInfoBaseDialog() {
		super();
		mMainLayout = R.layout.unit_info_dialog_main;
	}

	@Override
	protected void prepareScreen() {
		LinearLayout researchesNeededList = (LinearLayout) mMainView.findViewById(R.id.researches_needed_list);

		if (args != null) {
			if (args != null) {
				unitType = args.getString("unitType");
				((TextView)mMainView.findViewById(R.id.list_title)).setVisibility(View.GONE);
				// Requirements sit under keys "0", "1" and so on, each a String array of research
				// id and level. The loop probes keys below args.size() - 1, skips any that give
				// null, and shows the list title once an item is added.
				for (int i = 0; i < args.size() - 1; i++) {
					String[] requirement = args.getStringArray(Integer.toString(i));
					if (requirement != null ) {
						// requirement[0] must be a decimal research id, or Integer.valueOf throws
						// NumberFormatException.
						researchesNeededList.addView(newResearchItem(Integer.valueOf(requirement[0]), requirement[1]));
						((TextView)mMainView.findViewById(R.id.list_title)).setVisibility(View.VISIBLE);
					}
				}
				TextView unitParams = (TextView) mDialogView.findViewById(R.id.unit_params);
				int params = NameUtils.getUnitParams(unitType);
				String paramsStr = getRealString(params);
				String upkeepPerHour = args.getString("upkeepPerHour");
				String formattedParams = String.format(paramsStr,  upkeepPerHour);
				unitParams.setText(formattedParams);
			}
			setTitle(NameUtils.getUnitName(unitType));
			((ImageView) mMainView.findViewById(R.id.unit_icon))
					.setImageResource(IconUtils.getUnitIcon(unitType));
			((TextView) mMainView.findViewById(R.id.unit_description))
					.setText(getRealString(NameUtils
							.getUnitDescription(unitType)));
		}
	}

	/**
	 * Inflates one requirement row without a parent so the caller can add it; its text is the
	 * research name followed by the level string.
	 */
	public View newResearchItem(int researchId, String level) {
		View view = getLayoutInflater().inflate(R.layout.unit_info_dialog_item,
				null);
		((ImageView) view.findViewById(R.id.research_icon))
				.setImageResource(IconUtils
						.getBuildingAndResearchIcon(researchId));
		((TextView) view.findViewById(R.id.research_level))
				.setText(getRealString(NameUtils
						.getBuildingAndResearchName(researchId))
						+ " "
						+ level);
		return view;
	}

	@Override
	protected void dispatchClick(int id) {
	}

	@Override
	public void update() {
	}

	@Override
	protected void onLoad() {
	}

}
