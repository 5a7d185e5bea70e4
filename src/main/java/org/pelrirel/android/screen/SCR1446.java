/*
 * Shows an alliance election between two candidates and lets the user vote for either. onLoad asks
 * CMD1446 to fill MDL1446; update then copies the time left and each candidate's name, vote count
 * and avatar into the views, and caches the vote id and both candidates' user ids. Each vote
 * button sends its candidate's cached user id with the shared vote id through CMD1446.doVote.
 */
package org.pelrirel.android.screen;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1446;
import org.pelrirel.android.model.MDL1446;
import org.pelrirel.android.utils.AvatarUtils;
import org.pelrirel.android.utils.LogUtils;

/**
 * Alliance elections screen
 */
public class SCR1446 extends SimpleScreen {

	public SCR1446() {
		super();
		title = R.string.scr1446_title;
		mMainLayout = R.layout.scr1446_main;
		model = new MDL1446();
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1446");
	
	private TextView txtTimeLeft;
	private ImageView imgCandidate1;
	private TextView txtUserName1;
	private TextView txtResults1;
	private Button btnVote1;
	private ImageView imgCandidate2;
	private TextView txtUserName2;
	private TextView txtResults2;
	private Button btnVote2;
	/**
	 * Set only by update, so these are null until the first update and a vote click before then
	 * sends null ids.
	 */
	private String voteId;
	private String firstCandidateId;
	private String secondCandidateId;

	@Override
	protected void prepareScreen() {
		txtTimeLeft = (TextView) mMainView.findViewById(R.id.scr1446_txt_time_left);
		imgCandidate1 = (ImageView) mMainView.findViewById(R.id.scr1446_candidate_1);
		txtUserName1 = (TextView) mMainView.findViewById(R.id.scr1446_txt_user_name_1);
		txtResults1 = (TextView) mMainView.findViewById(R.id.scr1446_txt_results_1);
		btnVote1 = (Button) mMainView.findViewById(R.id.scr1446_btn_vote_1);
		imgCandidate2 = (ImageView) mMainView.findViewById(R.id.scr1446_candidate_2);
		txtUserName2 = (TextView) mMainView.findViewById(R.id.scr1446_txt_user_name_2);
		txtResults2 = (TextView) mMainView.findViewById(R.id.scr1446_txt_results_2);
		btnVote2 = (Button) mMainView.findViewById(R.id.scr1446_btn_vote_2);
		
		btnVote1.setOnClickListener(mClickListener);
		btnVote2.setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1446.doLoad(this);
	}

	@Override
	public void update() {
		// Both candidate items are dereferenced directly, so the model must hold both before
		// update runs.
		MDL1446 mdl = (MDL1446) model;
		
		txtTimeLeft.setText(mdl.timeLeft);
		txtUserName1.setText(mdl.firstCandidate.getString("player_name"));
		// Label, one space, then the count: a votes_count of "12" gives "<results label> 12".
		txtResults1.setText(getRealString(R.string.scr1446_results) + " " + mdl.firstCandidate.getString("votes_count"));
		txtUserName2.setText(mdl.secondCandidate.getString("player_name"));
		txtResults2.setText(getRealString(R.string.scr1446_results) + " " + mdl.secondCandidate.getString("votes_count"));
		
		voteId = mdl.voteId;
		firstCandidateId = mdl.firstCandidate.getString("user_id");
		secondCandidateId = mdl.secondCandidate.getString("user_id");
		
		AvatarUtils.applyAvatar(imgCandidate1, mdl.firstCandidate.getString("avatar"), getActivity());
        AvatarUtils.applyAvatar(imgCandidate2, mdl.secondCandidate.getString("avatar"), getActivity());
	}

	@Override
	protected void dispatchClick(int view) {
		// Both buttons use the same vote id and differ only in which candidate's user id they
		// send.
		switch (view) {
		case R.id.scr1446_btn_vote_1:
			CMD1446.doVote(this, firstCandidateId, voteId);
			break;
		case R.id.scr1446_btn_vote_2:
			CMD1446.doVote(this, secondCandidateId, voteId);
			break;
		default:
			break;
		}
	}

	@Override
	protected String getUid() {
		return "1446";
	}
}
