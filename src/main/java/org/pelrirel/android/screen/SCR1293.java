/*
 * Shows the loan screen: an offer of three loan sizes when no loan is active, or the details and
 * payoff button of the current loan. Nothing is drawn at construction; onLoad hands off to
 * CMD1293.doLoad, and update later reads the model's loanStatus and loans to pick and fill a
 * layout. Clicking a size opens confirmation dialog 5002 with that loan's figures. On a "yes"
 * result, onDialogClosed maps the returned id to a CMD1293 loan type and requests the loan. The
 * payoff button calls CMD1293.doPayOff with no dialog.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1293;
import org.pelrirel.android.model.MDL1293;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1293 extends SimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1293");

    /**
     * Typed view of the inherited model field, so MDL1293 fields can be read without casting each
     * time.
     */
    private MDL1293 mdl;

    /**
     * Loan sizes keyed by the integer id the model items carry: 1 is SMALL, 2 is MEDIUM and 3 is
     * LARGE.
     */
    public enum IntLoanType {
        SMALL, MEDIUM, LARGE;

        /**
         * Maps a model id to a size; any id other than 1, 2 or 3 yields null.
         */
        public static IntLoanType getILoanType(int id) {
            IntLoanType type = null;

            switch (id) {
            case 1:
                type = SMALL;
                break;
            case 2:
                type = MEDIUM;
                break;
            case 3:
                type = LARGE;
                break;
            }
            return type;
        }

        /**
         * Inverse of getILoanType, for example MEDIUM gives 2; takeModelItem uses it to match
         * against item ids.
         */
        public static int getIntValue(IntLoanType loanType) {
            int intValue = -1;

            switch (loanType) {
            case SMALL:
                intValue = 1;
                break;
            case MEDIUM:
                intValue = 2;
                break;
            case LARGE:
                intValue = 3;
                break;
            default:
                break;
            }
            return intValue;
        }
    }

    public SCR1293() {
        super();
        title = R.string.scr1293_title;
        // No layout is chosen here; update picks one of two layouts once the model holds data.
        mMainLayout = NO_LAYOUT;
        model = new MDL1293();
        mdl = (MDL1293) model;
    }

    @Override
    protected void prepareScreen() {
    }

    @Override
    protected String getUid() {
        return "1293";
    }

    @Override
    protected void onLoad() {
        CMD1293.doLoad(this);
    }

    @Override
    public void update() {
        // Re-read from the inherited model field so mdl follows whatever object model holds when
        // update runs.
        mdl = (MDL1293) model;
        ModelItem loanStatus = mdl.loanStatus;
        // An empty id string marks "no active loan" and selects the offer layout; any other value
        // selects the payoff layout scr1294_main.
        if (loanStatus.getString("id").length() == 0) {
            // The layout id is assigned before drawScreenContent, and the view lookups below come
            // after that call.
            mMainLayout = R.layout.scr1293_main;
            drawScreenContent(getLayoutInflater(), getScreenContentFrame(mScreenRootView), null);
            // All three buttons share mClickListener; dispatchClick tells them apart by view id.
            mMainView.findViewById(R.id.scr1293_btn_small_loan).setOnClickListener(mClickListener);
            mMainView.findViewById(R.id.scr1293_btn_medium_loan).setOnClickListener(mClickListener);
            mMainView.findViewById(R.id.scr1293_btn_large_loan).setOnClickListener(mClickListener);

            populateLoans();
        } else {
            mMainLayout = R.layout.scr1294_main;
            drawScreenContent(getLayoutInflater(), getScreenContentFrame(mScreenRootView), null);
            // The button id is spelled "payyoff" here, and dispatchClick matches the same
            // spelling.
            mMainView.findViewById(R.id.scr1293_btn_payyoff).setOnClickListener(mClickListener);

            populatePayOff();
        }
    }

    private void populatePayOff() {

        ModelItem loanStatus = mdl.loanStatus;

        // Puts the loan's end_date into the localized "already taken" sentence as its format
        // argument.
        String desc = String.format(getRealString(R.string.io_bank_str_credit_already_taken),
                loanStatus.getString("end_date"));
        ((TextView) mMainView.findViewById(R.id.scr1293_description)).setText(desc);

        String type = "";
        // The same id field is read here as an int, where update read it as a string.
        IntLoanType loanType = IntLoanType.getILoanType(loanStatus.getInt("id"));

        switch (loanType) {
        case SMALL:
            type = getRealString(R.string.io_bank_str_credit_small);
            break;
        case MEDIUM:
            type = getRealString(R.string.io_bank_str_credit_medium);
            break;
        case LARGE:
            type = getRealString(R.string.io_bank_str_credit_large);
            break;
        default:
            break;
        }
        // The size word and the generic credit word are joined by a space; for example, id 2 gives
        // the medium word, a space, then the credit word.
        type += " " + getRealString(R.string.io_bank_str_credit);
        ((TextView) mMainView.findViewById(R.id.scr1293_loan_type)).setText(type);

        ((TextView) mMainView.findViewById(R.id.scr1293_date_loan_taking)).setText(loanStatus
                .getString("start_date"));

        // The three figures go through the same space-grouping formatter and row helper, each with
        // the gold icon.
        int size = loanStatus.getInt("size");
        String sizeFormatted = NumberUtils.formatNumberWithSpaces(size);
        populateRow(R.string.io_bank_str_credit_amount, sizeFormatted, R.drawable.img_res_gold,
                R.id.scr1293_row_size);

        int paymentPerHour = loanStatus.getInt("payment_per_hour");
        String paymentPerHourFormatted = NumberUtils.formatNumberWithSpaces(paymentPerHour);
        populateRow(R.string.io_common_words_str_credit_hourly_payment_mobile,
                paymentPerHourFormatted, R.drawable.img_res_gold, R.id.scr1293_row_per_hour);

        int paymentCost = loanStatus.getInt("payment_will_cost_you");
        String paymentCostFormatted = NumberUtils.formatNumberWithSpaces(paymentCost);
        populateRow(R.string.io_bank_str_credit_amount_plus_interest, paymentCostFormatted,
                R.drawable.img_res_gold, R.id.scr1293_row_payoff);
    }

    /**
     * Each offered item fills the row group and button whose size matches its id, so item order in
     * mdl.loans does not matter. If two items share an id, the later one overwrites the earlier
     * one's rows.
     */
    private void populateLoans() {
        for (ModelItem mi : mdl.loans) {
            String message = mi.getString("message");
            int amount = mi.getInt("amount");
            String amountFormatted = NumberUtils.formatNumberWithSpaces(amount);
            int payback = mi.getInt("payback");
            String paybackFormatted = NumberUtils.formatNumberWithSpaces(payback);
            // The installments value is shown under the hourly-payment label.
            int installments = mi.getInt("installments");
            String installmentsFormatted = NumberUtils.formatNumberWithSpaces(installments);


            IntLoanType loanType = IntLoanType.getILoanType(mi.getInt("id"));
            switch (loanType) {
            case SMALL:
                populateRow(R.string.io_bank_str_credit_amount, amountFormatted,
                        R.drawable.img_res_gold, R.id.scr1293_small_row_size);

                populateRow(R.string.io_bank_str_credit_amount_plus_interest, paybackFormatted,
                        R.drawable.img_res_gold, R.id.scr1293_small_row_payoff);

                populateRow(R.string.io_common_words_str_credit_hourly_payment_mobile,
                        installmentsFormatted, R.drawable.img_res_gold, R.id.scr1293_small_row_per_hour);

                ((Button) mMainView.findViewById(R.id.scr1293_btn_small_loan)).setText(getRealString(R.string.io_bank_str_credit_small) + " " + getRealString(R.string.io_bank_str_credit));
                // Runs after the button text is set, because a non-empty message hides that
                // button.
                handleMessage(IntLoanType.SMALL, message);
                break;
            case MEDIUM:
                populateRow(R.string.io_bank_str_credit_amount, amountFormatted,
                        R.drawable.img_res_gold, R.id.scr1293_med_row_size);

                populateRow(R.string.io_bank_str_credit_amount_plus_interest, paybackFormatted,
                        R.drawable.img_res_gold, R.id.scr1293_med_row_payoff);

                populateRow(R.string.io_common_words_str_credit_hourly_payment_mobile,
                        installmentsFormatted, R.drawable.img_res_gold, R.id.scr1293_med_row_per_hour);
                ((Button) mMainView.findViewById(R.id.scr1293_btn_medium_loan)).setText(getRealString(R.string.io_bank_str_credit_medium) + " " + getRealString(R.string.io_bank_str_credit));
                handleMessage(IntLoanType.MEDIUM, message);
                break;
            case LARGE:
                populateRow(R.string.io_bank_str_credit_amount, amountFormatted,
                        R.drawable.img_res_gold, R.id.scr1293_large_row_size);

                populateRow(R.string.io_bank_str_credit_amount_plus_interest, paybackFormatted,
                        R.drawable.img_res_gold, R.id.scr1293_large_row_payoff);

                populateRow(R.string.io_common_words_str_credit_hourly_payment_mobile,
                        installmentsFormatted, R.drawable.img_res_gold,
                        R.id.scr1293_large_row_per_hour);
                ((Button) mMainView.findViewById(R.id.scr1293_btn_large_loan)).setText(getRealString(R.string.io_bank_str_credit_large) + " " + getRealString(R.string.io_bank_str_credit));
                handleMessage(IntLoanType.LARGE, message);

                break;
            }
        }
    }

    @Override
    protected void dispatchClick(int viewId) {
        // The three size buttons go through a confirmation dialog, while payoff is requested at
        // once.
        switch (viewId) {
        case R.id.scr1293_btn_small_loan:
            showConfirmationDialog(IntLoanType.SMALL);
            break;
        case R.id.scr1293_btn_medium_loan:
            showConfirmationDialog(IntLoanType.MEDIUM);
            break;
        case R.id.scr1293_btn_large_loan:
            showConfirmationDialog(IntLoanType.LARGE);
            break;
        case R.id.scr1293_btn_payyoff:
            CMD1293.doPayOff(this);
            break;
        default:
            break;
        }
    }

    /**
     * Copies the chosen loan's five integer fields into the arguments of nested dialog 5002. The
     * item is looked up again in mdl.loans by id, so the figures are the ones loaded last.
     */
    private void showConfirmationDialog(IntLoanType loanType) {
        Bundle args = new Bundle();
        ModelItem loanItem = takeModelItem(loanType);
        args.putInt("id", loanItem.getInt("id"));
        args.putInt("amount", loanItem.getInt("amount"));
        args.putInt("payback", loanItem.getInt("payback"));
        args.putInt("installments", loanItem.getInt("installments"));
        args.putInt("time_to_payoff", loanItem.getInt("time_to_payoff"));
        App.navigateToNestedDialog(5002, args);
    }

    @Override
    public void onDialogClosed(Bundle result) {
        // The closed-dialog callback is shared, so only dialog "5002" with result "yes" leads to a
        // loan request.
        if (result.getString("dialog_name").equals("5002")) {
            if (result.getString("result").equals("yes")) {
                // The size comes from the id in the result bundle, so dialog 5002 has to return
                // the id it was given.
                IntLoanType loanType = IntLoanType.getILoanType(result.getInt("id"));
                switch (loanType) {
                case SMALL:
                    CMD1293.doTakeLoan(this, CMD1293.LoanType.SMALL);
                    break;
                case MEDIUM:
                    CMD1293.doTakeLoan(this, CMD1293.LoanType.MEDIUM);
                    break;
                case LARGE:
                    CMD1293.doTakeLoan(this, CMD1293.LoanType.LARGE);
                    break;
                default:
                    break;
                }

            }
        }
    }

    /**
     * Each row is a sub-layout whose children carry the shared ids description, value and icon;
     * the row id selects which copy is filled.
     */
    private void populateRow(int stringResId, String value, int imgResId, int rowId) {
        View view = mMainView.findViewById(rowId);
        ((TextView) view.findViewById(R.id.description)).setText(getRealString(stringResId));
        ((TextView) view.findViewById(R.id.value)).setText(value);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(imgResId);
    }

    /**
     * Returns the first loan item whose id matches the size's integer value, or null when none
     * matches.
     */
    private ModelItem takeModelItem(IntLoanType loanType) {
        ModelItem loan = null;
        int iLoanType = IntLoanType.getIntValue(loanType);
        for (ModelItem mi : mdl.loans) {
            if (mi.getInt("id") == iLoanType) {
                loan = mi;
                break;
            }
        }

        return loan;
    }

    /**
     * Each size has its own button and message view. An empty message hides the message view and
     * leaves the button visible; a non-empty message hides the button and shows the text instead.
     */
    private void handleMessage(IntLoanType loanType, String message) {
        int btnId = -1;
        int messageTextId = -1;

        switch (loanType) {
        case SMALL:
            btnId = R.id.scr1293_btn_small_loan;
            messageTextId = R.id.scr1293_small_loan_message;
            break;
        case MEDIUM:
            btnId = R.id.scr1293_btn_medium_loan;
            messageTextId = R.id.scr1293_medium_loan_message;
            break;
        case LARGE:
            btnId = R.id.scr1293_btn_large_loan;
            messageTextId = R.id.scr1293_large_loan_message;
            break;
        default:
            break;
        }


        // For an empty message the button is left as it is.
        if (message.length() == 0) {
            TextView messageText = (TextView) mMainView.findViewById(messageTextId);
            messageText.setVisibility(View.GONE);
        } else {
            View button = mMainView.findViewById(btnId);
            button.setVisibility(View.GONE);

            TextView messageText = (TextView) mMainView.findViewById(messageTextId);
            messageText.setText(message);
        }
    }
}
