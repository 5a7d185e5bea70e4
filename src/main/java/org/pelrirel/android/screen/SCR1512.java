/*
 * Registration dialog that loads MDL1512 through CMD1512.doLoad and shows its avatar and
 * description. update copies the loaded realmId into the screen. The register button sends that id
 * to CMD1512.register, and cancel leaves through App.navigateBackFromDialog with a null result.
 */
package org.pelrirel.android.screen;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1512;
import org.pelrirel.android.model.MDL1512;
import org.pelrirel.android.utils.AvatarUtils;
import org.pelrirel.android.utils.LogUtils;

public class SCR1512 extends SimpleDialogScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1512");

	public SCR1512() {
		model = new MDL1512();
		mMainLayout = R.layout.scr1512_main;
	}

	/**
	 * Held per instance. register sends the id this instance loaded, and nothing is sent
	 * before the first update.
	 */
	private String realmId = null;

	private ImageView imgAvatar;

	private TextView txtDescription;

	private Button btnCancel;

	private Button btnRegister;

	@Override
	protected void prepareScreen() {

		setTitle(getRealString(R.string.scr1512_title));

		// The views are found once here and kept in fields, so update depends on prepareScreen
		// having run first.
		imgAvatar = (ImageView) mMainView.findViewById(R.id.scr1512_placeholder);

		txtDescription = (TextView) mMainView.findViewById(R.id.scr1512_txt);

		btnCancel = (Button) mMainView.findViewById(R.id.scr1512_cancel);

		btnRegister = (Button) mMainView.findViewById(R.id.scr1512_register);
		btnCancel.setOnClickListener(mClickListener);
		btnRegister.setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int id) {

		switch (id) {
			case R.id.scr1512_cancel:
				App.navigateBackFromDialog(this, null);
				break;
			case R.id.scr1512_register:
				// Tapping register does nothing until an update has supplied an id, and also does
				// nothing if the model's realmId is null.
				if (realmId != null) {
					CMD1512.register(this, realmId);
				}
				break;
		}

	}

	@Override
	public void update() {

		MDL1512 mdl = (MDL1512) model;
		realmId = mdl.realmId;
		// The activity is passed along with the image view and the model's avatar value.
		AvatarUtils.applyAvatar(imgAvatar, mdl.avatar, getActivity());
		txtDescription.setText(mdl.description);

	}

	@Override
	protected void onLoad() {

		CMD1512.doLoad(this);

	}

	@Override
	protected String getUid() {
		return "1512";
	}

}
