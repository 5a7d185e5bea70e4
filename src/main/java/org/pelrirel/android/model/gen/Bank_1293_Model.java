package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class Bank_1293_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("Bank_Model");
	public static final String LOANS = "loans";
	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String AMOUNT = "amount";
	public static final String PAYBACK = "payback";
	public static final String INSTALLMENTS = "installments";
	public static final String TIME_TO_PAYOFF = "time_to_payoff";
	public static final String MESSAGE = "message";
	public static final String LOAN_STATUS = "loan_status";
	public static final String START_DATE = "start_date";
	public static final String END_DATE = "end_date";
	public static final String SIZE = "size";
	public static final String PAYMENT_PER_HOUR = "payment_per_hour";
	public static final String PAYMENT_WILL_COST_YOU = "payment_will_cost_you";

	/**
	 * A single ModelItem, not a list; parseResult replaces it with a new instance on every
	 * successful parse.
	 */
	public ModelItem loanStatus;
	/**
	 * Each item holds id, type, amount, payback, installments, time_to_payoff and message as text.
	 */
	public List<ModelItem> loans;

    @Override
    public void update(String jsonString) {
    	JsonNode root = parseJson(jsonString);
        if (root != null) {

        	parseResult(root);
        }
    }

	private void parseResult(JsonNode root) {
		// The anonymous parser maps one loan node to a ModelItem with seven text entries; absent
		// keys become "".
		loans = ParseUtils.parseJsonArray2MI(root, LOANS, new ParseUtils.MINodeParser() {
			
			@Override
			public ModelItem parseNode(JsonNode node) {
				ModelItem modelItem = new ModelItem();
				
				JsonNode _idNode = node.path(ID);
				modelItem.put(ID, _idNode.asText());
				
				JsonNode _typeNode = node.path(TYPE);
				modelItem.put(TYPE, _typeNode.asText());
				
				JsonNode _amountNode = node.path(AMOUNT);
				modelItem.put(AMOUNT, _amountNode.asText());
				
				JsonNode _paybackNode = node.path(PAYBACK);
				modelItem.put(PAYBACK, _paybackNode.asText());
				
				JsonNode _installmentsNode = node.path(INSTALLMENTS);
				modelItem.put(INSTALLMENTS, _installmentsNode.asText());
				
				JsonNode _timeToPayoffNode = node.path(TIME_TO_PAYOFF);
				modelItem.put(TIME_TO_PAYOFF, _timeToPayoffNode.asText());
								
				JsonNode _messageNode = node.path(MESSAGE);
				modelItem.put(MESSAGE, _messageNode.asText());
				
				return modelItem;
			}
		});
		
		// loanStatus is built even when "loan_status" is absent: path then returns a missing node,
		// its child paths are missing too, and all six entries become "". Callers therefore detect
		// "no active loan" from empty values, not from null.
		loanStatus = new ModelItem();

		JsonNode _loanStatusNode = root.path(LOAN_STATUS);
		
		// These lookups run on the nested loan_status node, not on root. For example,
		// {"loan_status":{"id":7,"size":500}} stores id "7", size "500" and "" for the dates and
		// payment entries.
		JsonNode _idNode = _loanStatusNode.path(ID);
		loanStatus.put(ID, _idNode.asText());
		
		JsonNode _startDateNode = _loanStatusNode.path(START_DATE);
		loanStatus.put(START_DATE, _startDateNode.asText());
		
		JsonNode _endDateNode = _loanStatusNode.path(END_DATE);
		loanStatus.put(END_DATE, _endDateNode.asText());
		
		JsonNode _sizeNode = _loanStatusNode.path(SIZE);
		loanStatus.put(SIZE, _sizeNode.asText());
		
		JsonNode _paymentPerHourNode = _loanStatusNode.path(PAYMENT_PER_HOUR);
		loanStatus.put(PAYMENT_PER_HOUR, _paymentPerHourNode.asText());
		
		JsonNode _paymentWillCostYouNode = _loanStatusNode.path(PAYMENT_WILL_COST_YOU);
		loanStatus.put(PAYMENT_WILL_COST_YOU, _paymentWillCostYouNode.asText());
	}
}
