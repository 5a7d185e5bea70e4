/*
 * Shows a confirmation dialog for one loan and reports the user's choice back to the caller.
 * onCreateView reads the loan id, amount, payback, hourly installment and payoff time from the
 * arguments and fills four rows in the inflated layout. setDialogTitle, populateRow and
 * populateTimeToPayRow all look views up through mMainView, so they must run after the inflate
 * call. Either button packs a result Bundle tagged with this dialog's uid and the loan id and
 * passes it to App.navigateBackFromDialog.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.NumberUtils;

public class ConfirmLoanDialog extends DialogScreen {

	/**
	 * Numeric dialog id; it matches the "5002" string used as dialog_name in the result and
	 * returned by getUid.
	 */
	public static final int ID = 5002;

	/**
	 * Argument and result key for the loan id; the result echoes it so the receiver knows which
	 * loan was confirmed or declined.
	 */
	public static final String LOAN_ID = "id";

	/**
	 * Root of the inflated layout; every helper resolves its child views through this field.
	 */
	private View mMainView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Window features must be requested before the dialog's content is shown, so this comes
		// ahead of inflation.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		mMainView = inflater.inflate(R.layout.dialog_confirm_loan, container);
		final Bundle args = getArguments();
		if (args != null) {
			// The stored int id is mapped to a loan-type enum, which picks the title text.
			setDialogTitle(SCR1293.IntLoanType.getILoanType(args.getInt(LOAN_ID)));
			populateRow(R.string.io_bank_str_credit_amount, args.getInt("amount"), R.drawable.img_res_gold,
					R.id.loan_confirm_dialog_loan_size);
			populateRow(R.string.io_bank_str_credit_amount_plus_interest, args.getInt("payback"),
					R.drawable.img_res_gold, R.id.loan_confirm_dialog_loan_payoff);
			populateRow(R.string.io_common_words_str_credit_hourly_payment_mobile, args.getInt("installments"),
					R.drawable.img_res_gold, R.id.loan_confirm_dialog_loan_per_hour);
			// The payoff time goes through its own helper because it is shown as a duration and
			// has no icon.
			populateTimeToPayRow(R.string.io_bank_str_credit_duration, args.getInt("time_to_payoff"),
					R.id.loan_confirm_dialog_time_to_payoff);
		}
		mMainView.findViewById(R.id.loan_confirm_dialog_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle result = new Bundle();
				result.putString("dialog_name", "5002");
				result.putString("result", "yes");
				// The ok and cancel results carry the same keys and differ only in "result" being
				// "yes" or "no".
				result.putInt(LOAN_ID, args.getInt("id"));
				App.navigateBackFromDialog(ConfirmLoanDialog.this, result);
			}
		});
		mMainView.findViewById(R.id.loan_confirm_dialog_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle result = new Bundle();
				result.putString("dialog_name", "5002");
				result.putInt(LOAN_ID, args.getInt("id"));
				result.putString("result", "no");
				App.navigateBackFromDialog(ConfirmLoanDialog.this, result);
			}
		});

		return mMainView;
	}

	private void setDialogTitle(SCR1293.IntLoanType loanType) {
		String loanTypeTitle = "";
		// Each size string is joined to the generic credit word with a space; any other type hits
		// default and leaves the title as initialised above.
		switch (loanType) {
		case SMALL:
			loanTypeTitle = String.format("%s %s", getRealString(R.string.io_bank_str_credit_small),
					getRealString(R.string.io_bank_str_credit));
			break;
		case MEDIUM:
			loanTypeTitle = String.format("%s %s", getRealString(R.string.io_bank_str_credit_medium),
					getRealString(R.string.io_bank_str_credit));
			break;
		case LARGE:
			loanTypeTitle = String.format("%s %s", getRealString(R.string.io_bank_str_credit_large),
					getRealString(R.string.io_bank_str_credit));
			break;
		default:
			break;
		}
		TextView loanText = (TextView) mMainView.findViewById(R.id.loan_confirm_dialog_type);
		loanText.setText(loanTypeTitle);
	}

	/**
	 * Each target row is an included layout with children description, value and icon, so the same
	 * ids resolve within each row.
	 */
	private void populateRow(int descriptionId, Integer amount, int itemImageId, int parentRowId) {
		View rowView = mMainView.findViewById(parentRowId);
		TextView description = (TextView) rowView.findViewById(R.id.description);
		description.setText(getRealString(descriptionId));
		TextView value = (TextView) rowView.findViewById(R.id.value);
		// Amounts are shown through NumberUtils.formatNumberWithSpaces rather than the raw
		// integer.
		value.setText(NumberUtils.formatNumberWithSpaces(amount));
		ImageView icon = (ImageView) rowView.findViewById(R.id.icon);
		icon.setImageResource(itemImageId);
	}

	private void populateTimeToPayRow(int descriptionId, Integer time, int parentRowId) {
		View rowView = mMainView.findViewById(parentRowId);
		TextView description = (TextView) rowView.findViewById(R.id.description);
		description.setText(getRealString(descriptionId));
		// time is given in seconds
		String timeToPayoff = DateUtils.getHoursString(time * 1000, mMainView.getContext());
		TextView value = (TextView) rowView.findViewById(R.id.value);
		value.setText(timeToPayoff);
	}

	@Override
	protected String getUid() {
		return "5002";
	}
}
